/*
 * Stand-in for the AppLovin MAX SDK's AppLovinSdkSettings: the settings an SDK instance is made
 * with; the stand-in needs none of them.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
