package com.ad.sdk.adapter.max;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;

import analytics.Analytics;
import tracking.AdEvent;
import tracking.AdType;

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

    public final void reportEvent(String evtName, AdEvent.Builder event) {
        // Every event is tagged "Max" and typed as a banner (code 1).
        event.sdk = "Max";
        int typeIndex = AdType.indexOf(1);
        event.typeAlias = AdType.alias(typeIndex);
        event.typeCode = AdType.code(typeIndex);
        Analytics.logEvent(evtName, event.build().getBundle());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (adView != null) {
            adView.destroy();
        }
    }
}
