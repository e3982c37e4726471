package androidx.camera.core.impl;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ads.AdManager;

/**
 * Lambda group of the project's own code: one Runnable, built with a kind number.
 * 1: ad-layer set-up in the background: creates the MAX SDK instance for the configured key, which
 * AdManager.start then gets back and initializes.
 */
public final class n_2 implements Runnable {
    private final Application a;
    private final int kind;

    public n_2(Application a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AppLovinSdk.getInstance(AdManager.config.getAppKey(), new AppLovinSdkSettings(a), a);
                break;
        }
    }
}
