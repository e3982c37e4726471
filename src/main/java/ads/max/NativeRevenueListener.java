/*
 * Handles paid-revenue callbacks for a NativeAdSlot. It logs an "adRevenue" event through the
 * slot's reportEvent with the network, placement and revenue, and it passes the revenue to
 * RevenueTracker.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import stats.RevenueTracker;
import tracking.AdEvent;

public class NativeRevenueListener implements MaxAdRevenueListener {
    public final NativeAdSlot slot;

    public NativeRevenueListener(NativeAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.status = 0;
        event.adUnitId = slot.adUnitId;
        event.revenue = ad.getRevenue();
        slot.reportEvent("adRevenue", event);
        RevenueTracker.reportRevenue(ad.getRevenue());
    }
}
