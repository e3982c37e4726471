package com.ad.sdk.adapter.max;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;

import analytics.Analytics;
import tracking.AdEvent;

/**
 * One MAX banner ad unit: its MaxAdView and the container the view is shown in. The view is
 * destroyed with the activity that observes it.
 */
public class AdMaxBanner implements DefaultLifecycleObserver {

    public String adUnitId;
    public FrameLayout container;
    public MaxAdView adView;

    public AdMaxBanner(String adUnitId, FrameLayout container) {
        this.adUnitId = adUnitId;
        this.container = container;
    }

    public final void reportEvent(String evtName, AdEvent.Builder b) {
        // Every event is tagged "Max" and typed as a banner (code 1).
        b.sdk = "Max";
        int placement = android.support.v4.media.a_2.a(1);
        b.type = android.support.v4.media.a_2.b(placement);
        b.position = android.support.v4.media.a_2.c(placement);
        Analytics.logEvent(evtName, b.build().getBundle());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (adView != null) {
            adView.destroy();
        }
    }
}
