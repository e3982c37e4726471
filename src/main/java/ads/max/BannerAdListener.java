/*
 * Handles the MAX callbacks for one AdMaxBanner. It reports fill, show, click and load-failure
 * events through banner.reportEvent and records shows and clicks with AdCapping. It also moves
 * banner.adView into and out of banner.container: a load shows the container and puts the banner
 * in it, a failed load hides the container, and a hidden ad is detached from its parent. startTime
 * marks when loading began, so the fill event can carry the load time. placement is only used by
 * the failure event, because that callback has no MaxAd.
 */
package ads.max;

import android.view.View;
import android.view.ViewGroup;

import com.ad.sdk.adapter.max.AdMaxBanner;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import tracking.AdCapping;
import tracking.AdEvent;

public class BannerAdListener implements MaxAdViewAdListener {
    public final AdMaxBanner banner;
    public final long startTime;
    public final String placement;
    public BannerAdListener(AdMaxBanner banner, long startTime, String placement) {
        this.banner = banner;
        this.startTime = startTime;
        this.placement = placement;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Banner ad is ready to be shown.
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        event.placement = ad.getPlacement();
        // Whole seconds since the load started, truncated by long division: 2,900 ms elapsed gives
        // 2.
        event.evtValue = (System.currentTimeMillis() - startTime) / 1000L;
        event.status = 0;
        event.adUnitId = banner.adUnitId;
        banner.reportEvent("adFill", event);

        // Without a container the fill is still reported, but the view is not attached anywhere.
        if (banner.container != null) {
            if (banner.container.getVisibility() == View.GONE || banner.container.getVisibility() == View.INVISIBLE) {
                banner.container.setVisibility(View.VISIBLE);
            }
            // Clearing first leaves the banner as the only child. It also detaches adView if it
            // already sits in this container, since Android's addView throws when the view still
            // has a parent.
            banner.container.removeAllViews();
            banner.container.addView(banner.adView);
        }
        ad.getRevenue();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdCapping.recordShow(banner.adUnitId);
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.status = 0;
        event.adUnitId = banner.adUnitId;
        banner.reportEvent("adShow", event);
    }
    @Override
    public void onAdHidden(MaxAd ad) {
        // The parent is checked because the banner may never have been attached or may already be
        // removed.
        if (banner.adView != null && banner.adView.getParent() != null) {
            ((ViewGroup) banner.adView.getParent()).removeView(banner.adView);
        }
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        AdCapping.recordClick(banner.adUnitId);
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.adUnitId = banner.adUnitId;
        banner.reportEvent("adClick", event);
    }
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        if(this.banner.container != null) {
            // GONE rather than INVISIBLE, so the empty container takes no layout space.
            this.banner.container.setVisibility(View.GONE);
        }
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = null;
        event.extra = null;
        // The placement given at construction, since no MaxAd is available when loading fails.
        event.placement = placement;
        event.errorCode = error.getCode();
        event.errorMessage = error.getMessage();
        event.status = 0;
        event.adUnitId = banner.adUnitId;
        banner.reportEvent("adLoadFailed", event);
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }
    @Override
    public void onAdExpanded(final MaxAd ad) {// Banner ad is expanded.
    }
    @Override
    public void onAdCollapsed(final MaxAd ad) {// Banner ad is collapsed.
    }
}
