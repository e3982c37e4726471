/*
 * Relays the outcome of an interstitial load to a mediation listener. On success it stores the ad
 * on the adapter and attaches an InterstitialContentCallback, so later open and close events reach
 * the same listener. On failure it only forwards the error with the adapter.
 */
package ads.interstitial;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;

    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback(AbstractAdViewAdapter adapter,
                                    MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(adapter, error);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.mInterstitialAd = interstitialAd;
        // The content callback is attached before the listener hears of the load, so a show
        // started from onAdLoaded already reports open and close.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(adapter, listener));
        listener.onAdLoaded(adapter);
    }
}
