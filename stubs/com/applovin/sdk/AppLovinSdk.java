/*
 * Stand-in for the AppLovin MAX SDK's AppLovinSdk: one instance per SDK key, no network;
 * initializeSdk reports back on the main looper with a configuration.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {
    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();

    private AppLovinSdk() {
    }

    /** The instance for sdkKey, created on the first call. */
    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = INSTANCES.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk();
            INSTANCES.put(sdkKey, sdk);
        }
        return sdk;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }
}
