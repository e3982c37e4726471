/*
 * Receives the MAX interstitial callbacks for one InterstitialAdSlot, reports analytics events
 * through the slot and completes the slot's callbacks. A load success or failure ends loadCallback
 * with true or false. A hidden ad or a display failure ends showCallback. After an ad is hidden,
 * the slot reloads with a null callback, which replaces loadCallback, so the next ad is fetched
 * without anyone waiting on it. On display, the SDK's targeting data is set according to the
 * serving network.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Arrays;

import tracking.AdCapping;
import tracking.AdEvent;

public class InterstitialAdListener implements MaxAdListener {
    public final InterstitialAdSlot interstitial;
    public final long startTime;
    public final Activity activity;
    public InterstitialAdListener(InterstitialAdSlot interstitial, long startTime, Activity activity) {
        this.interstitial = interstitial;
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The slot keeps the revenue known when the ad is filled.
        interstitial.revenue = ad.getRevenue();
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = null;
        // Load time in whole seconds, measured from the startTime captured when the slot built
        // this listener.
        event.evtValue = (System.currentTimeMillis() - startTime) / 1000L;
        event.status = 0;
        event.adUnitId = interstitial.adUnitId;
        interstitial.reportEvent("adFill", event);
        if (interstitial.loadCallback != null) {
            interstitial.loadCallback.onLoaded(true);
        }
    }
    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Any network name containing "admob", in any letter case, sets that keyword. Every other
        // network clears all targeting data.
        if(ad.getNetworkName().toLowerCase().contains("admob")) {
            AdSdkHolder.sdk.getTargetingData().setKeywords(Arrays.asList("network:admob"));
        } else {
            AdSdkHolder.sdk.getTargetingData().clearAll();
        }
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.status = 0;
        event.adUnitId = interstitial.adUnitId;
        interstitial.reportEvent("adShow", event);
        // The show is recorded for capping after the event is logged.
        AdCapping.recordShow(interstitial.adUnitId);
    }
    @Override
    public void onAdHidden(MaxAd ad) {
        if (interstitial.showCallback != null) {
            interstitial.showCallback.onShowFinished(true);
        }
        // Reloads with the activity captured at construction. The null callback replaces any
        // earlier loadCallback.
        interstitial.load(activity, null);
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.adUnitId = interstitial.adUnitId;
        interstitial.reportEvent("adClick", event);
        AdCapping.recordClick(interstitial.adUnitId);
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = null;
        event.errorCode = error.getCode();
        event.errorMessage = error.getMessage();
        event.status = 0;
        event.adUnitId = interstitial.adUnitId;
        interstitial.reportEvent("adLoadFailed", event);
        // A failed load still completes the caller's wait, with false.
        if (interstitial.loadCallback != null) {
            interstitial.loadCallback.onLoaded(false);
        }
    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = ad.getPlacement();
        event.errorCode = error.getCode();
        event.errorMessage = error.getMessage();
        event.adUnitId = interstitial.adUnitId;
        interstitial.reportEvent("adShowFailed", event);
        // A display failure ends the show with false, so the caller is not left waiting for
        // onAdHidden.
        if (interstitial.showCallback != null) {
            interstitial.showCallback.onShowFinished(false);
        }
    }
}
