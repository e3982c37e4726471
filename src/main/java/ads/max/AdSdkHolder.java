/*
 * Holds shared ad SDK state: a readiness flag and an SDK instance.
 */
package ads.max;

import com.applovin.sdk.AppLovinSdk;

public final class AdSdkHolder {
    public static boolean initialized;
    public static AppLovinSdk sdk;
}
