/*
 * Stand-in for the AppLovin MAX SDK's MaxAd: one ad served by the stand-in, for an ad unit and
 * (once shown) a placement. It comes from no paying network, so its revenue is 0.
 */
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String placement;

    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public double getRevenue() {
        return 0.0;
    }
}
