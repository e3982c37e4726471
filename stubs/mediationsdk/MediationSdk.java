/*
 * Stand-in for the attribution/mediation SDK's entry point (private SDK, not served): start()
 * reports the install's attribution to the listener on the main thread. With no attribution
 * service here every install is organic, so every field of the data is empty.
 */
package mediationsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import attribution.AttributionClient;
import mediation.MediationConfig;
import referral.AttributionData;

public final class MediationSdk {
    public static Application application;
    public static MediationConfig config;
    public static AttributionClient.Listener listener;

    public static void start() {
        AttributionClient.Listener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAttribution(new AttributionData()));
    }
}
