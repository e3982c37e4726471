/*
 * Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: a load fills at once; showAd opens the
 * placeholder MaxInterstitialActivity, which reports the ad displayed and, once closed, hidden.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Unlike the real SDK, which fetches an ad and reports the load later, loadAd here calls
 * onAdLoaded before returning; the constructor also ignores its sdk and activity.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;
    private MaxAd shown;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        loaded = new MaxAd(adUnitId, null);
        if (listener != null) {
            listener.onAdLoaded(loaded);
        }
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(String placement, Activity activity) {
        loaded = null;
        shown = new MaxAd(adUnitId, placement);
        MaxInterstitialActivity.pending = this;
        activity.startActivity(new Intent(activity, MaxInterstitialActivity.class));
    }

    void onDisplayed() {
        if (listener != null) {
            listener.onAdDisplayed(shown);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
    }

    void onHidden() {
        if (listener != null) {
            listener.onAdHidden(shown);
        }
    }
}
