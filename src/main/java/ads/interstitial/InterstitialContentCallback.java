/*
 * Forwards the show and dismiss events of a full-screen interstitial ad to a mediation listener.
 * Each event passes along the adapter given to the constructor, so the listener can tell whose ad
 * opened or closed.
 */
package ads.interstitial;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialContentCallback extends FullScreenContentCallback {

    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;

    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public InterstitialContentCallback(
            AbstractAdViewAdapter adapter,
            MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissing the full-screen ad is reported to the listener as a close.
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }
}
