/*
 * Receives the MAX native-ad callbacks for one NativeAdSlot. It logs fill, failure and click
 * events through the slot's reportEvent and records clicks for capping. Both the success and the
 * failure path clear slot.loading, which NativeAdSlot.load requires before it starts another
 * request.
 */
package ads.max;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import tracking.AdCapping;
import tracking.AdEvent;
import util.ViewExtensions;

/**
 * Stores the loaded native ad on the slot, clears its loading flag and reports the result through
 * the slot's loadCallback.
 */
public class NativeAdListener extends MaxNativeAdListener {
    public final NativeAdSlot slot;
    public final long startTime;
    public NativeAdListener(NativeAdSlot slot, long startTime) {
        this.slot = slot;
        this.startTime = startTime;
    }
    @Override
    public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The base class handlers run first, before the slot is updated.
        super.onNativeAdLoaded(nativeAdView, ad);
        slot.revenue = ad.getRevenue();
        ViewExtensions.log("loadMax onNativeAdLoaded");
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = null;
        // Load time in whole seconds from the startTime given when the slot created this listener.
        event.evtValue = (System.currentTimeMillis() - startTime) / 1000L;
        event.status = 0;
        event.adUnitId = slot.adUnitId;
        slot.reportEvent("adFill", event);

        // Any ad still held by the slot is destroyed before it is replaced. The slot's render has
        // set nativeAd to null once that ad was shown.
        if (slot.nativeAdLoader != null) {
            slot.nativeAdLoader.destroy(slot.nativeAd);
        }
        slot.nativeAd = ad;
        // The flag is cleared before the callback runs, so a callback that calls load again is not
        // refused as already loading.
        slot.loading.set(false);
        if (slot.loadCallback != null) {
            this.slot.loadCallback.onLoaded(true);
        }

    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        ViewExtensions.log("loadMax onNativeAdLoadFail " + error.getMessage());
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = null;
        event.errorCode = error.getCode();
        event.errorMessage = error.getMessage();
        event.status = 0;
        event.adUnitId = slot.adUnitId;
        slot.reportEvent("adLoadFailed", event);
        // Cleared on failure as well. Otherwise every later load would be refused.
        slot.loading.set(false);
        if (slot.loadCallback != null) {
            this.slot.loadCallback.onLoaded(false);
        }
    }
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        super.onNativeAdClicked(ad);
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.adUnitId = slot.adUnitId;
        slot.reportEvent("adClick", event);
        AdCapping.recordClick(slot.adUnitId);

    }
}
