package ads.max;

import com.applovin.sdk.AppLovinSdk;

/**
 * Process-wide SDK handle; while sdk is null, the slots refuse to load.
 */
public class AdSdkHolder {
    public static boolean initialized;
    public static AppLovinSdk sdk;
}
