/*
 * Handles paid-revenue callbacks for an InterstitialAdSlot. It logs an "adRevenue" event through
 * the slot, passes the revenue to RevenueTracker, and adds the amount to a running total for the
 * ad unit in Prefs, stored under "revenue_" plus the ad unit id.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import stats.RevenueTracker;
import tracking.AdEvent;
import tracking.Prefs;

public class InterstitialRevenueListener implements MaxAdRevenueListener {
    public final InterstitialAdSlot interstitial;

    public InterstitialRevenueListener(InterstitialAdSlot interstitial) {

        this.interstitial = interstitial;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEvent.Builder event = new AdEvent.Builder();
        event.networkName = ad.getNetworkName();
        event.extra = null;
        event.placement = ad.getPlacement();
        event.status = 0;
        event.adUnitId = interstitial.adUnitId;
        event.revenue = ad.getRevenue();
        interstitial.reportEvent("adRevenue", event);
        RevenueTracker.reportRevenue(ad.getRevenue());

        // Accumulate the revenue of this ad unit.
        String adUnitId = interstitial.adUnitId;
        double revenue = ad.getRevenue();
        // The total is stored as a string, and a missing key reads as "0". For example, a saved
        // "0.5" plus a new revenue of 0.25 is written back as "0.75". A stored value that is not
        // numeric makes Double.valueOf throw.
        double saved = Double.valueOf(Prefs.get().getString("revenue_" + adUnitId, "0"));
        double total = revenue + saved;
        // apply() writes to disk in the background. The read-add-write step is not atomic.
        Prefs.get().edit().putString("revenue_" + adUnitId, "" + total).apply();
    }
}
