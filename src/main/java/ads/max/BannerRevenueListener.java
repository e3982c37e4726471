/*
 * Forwards each paid-revenue callback for a MAX banner two ways. It logs an "adRevenue" analytics
 * event through the banner's reportEvent with the ad's network, placement and revenue, and it
 * passes the same revenue value to RevenueTracker.
 */
package ads.max;

import com.ad.sdk.adapter.max.AdMaxBanner;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import stats.RevenueTracker;
import tracking.AdEvent;

public class BannerRevenueListener implements MaxAdRevenueListener {
    public final AdMaxBanner banner;

    public BannerRevenueListener(AdMaxBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.status = 0;
        event.adUnitId = banner.adUnitId;
        event.revenue = ad.getRevenue();
        banner.reportEvent("adRevenue", event);
        RevenueTracker.reportRevenue(ad.getRevenue());
    }
}
