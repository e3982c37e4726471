/*
 * Wraps one MAX interstitial ad unit. load creates the MaxInterstitialAd once, attaches an
 * InterstitialAdListener and an InterstitialRevenueListener, and then requests an ad. Results
 * arrive asynchronously in those listeners, which read loadCallback and showCallback from this
 * slot and call back into reportEvent. reportEvent stamps every event with the SDK name and with a
 * type alias and code derived from placementType before logging it to Analytics.
 */
package ads.max;

import android.app.Activity;
import android.app.Dialog;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import adapi.InterstitialAd;
import analytics.Analytics;
import tracking.AdCapping;
import tracking.AdEvent;
import tracking.AdType;

public class InterstitialAdSlot implements InterstitialAd {

    /**
     * Replaced on every load call, including with null, so only the latest caller is told the
     * result.
     */
    public InterstitialAd.LoadCallback loadCallback;
    public InterstitialAd.ShowCallback showCallback;
    public Dialog dialog;

    public String adUnitId;
    public int priority;
    public MaxInterstitialAd interstitialAd;

    public int placementType;
    /**
     * Set by the listener when an ad fills.
     */
    public double revenue;

    public InterstitialAdSlot(String adUnitId, int priority, int placementType) {
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.placementType = placementType;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void load(Activity activity, InterstitialAd.LoadCallback callback) {
        // The callback is stored before the checks, so a refused load also reports to this caller.
        this.loadCallback = callback;
        // If capping refuses or the SDK holder is empty, no request is made and the caller gets
        // onLoaded(false) right away.
        if (AdCapping.canLoad(adUnitId) && AdSdkHolder.sdk != null) {

            AdEvent.Builder event = new AdEvent.Builder();
            event.networkName = null;
            event.extra = null;
            event.placement = null;
            event.errorCode = 0;
            event.adUnitId = adUnitId;
            event.evtTime = System.currentTimeMillis() / 1000L;
            reportEvent("adLoad", event);

            long startTime = System.currentTimeMillis();
            // The ad object and its listeners are built on the first permitted load only; later
            // loads reuse them.
            if (interstitialAd == null) {
                interstitialAd = new MaxInterstitialAd(adUnitId, AdSdkHolder.sdk, activity);
                MaxAdListener adListener = new InterstitialAdListener(this, startTime, activity);
                interstitialAd.setListener(adListener);
                interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
            }
            interstitialAd.loadAd();

        } else {
            if (loadCallback != null) {
                loadCallback.onLoaded(false);
            }
        }
    }

    public final void reportEvent(String evtName, AdEvent.Builder event) {
        event.sdk = "Max";
        // placementType is mapped to an index, and that index selects both the alias and the code.
        int typeIndex = AdType.indexOf(placementType);
        event.typeAlias = AdType.alias(typeIndex);
        event.typeCode = AdType.code(typeIndex);
        Analytics.logEvent(evtName, event.build().getBundle());

    }

}
