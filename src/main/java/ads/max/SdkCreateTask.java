package ads.max;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ads.AdManager;

/**
 * Ad-layer set-up in the background, built with kind 1: creates the MAX SDK instance for the
 * configured key, which AdManager.start then gets back and initializes.
 */
public final class SdkCreateTask implements Runnable {
    private final Application application;
    private final int kind;

    public SdkCreateTask(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AppLovinSdk.getInstance(AdManager.config.getAppKey(), new AppLovinSdkSettings(application), application);
                break;
        }
    }
}
