/*
 * Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: a load fills at once; render puts plain
 * placeholder content into the binder's views (unit id as title, placement as body, a grey box as
 * media and icon, "Open" on the call-to-action button), reports the impression paid, and a tap on
 * the view reports a click.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        if (listener != null) {
            listener.onNativeAdLoaded(nativeAdView, new MaxAd(adUnitId, null));
        }
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        MaxAd shown = new MaxAd(ad.getAdUnitId(), placement);
        MaxNativeAdViewBinder b = view.binder;
        setText(view, b.titleTextViewId, shown.getAdUnitId());
        setText(view, b.bodyTextViewId, placement);
        setText(view, b.advertiserTextViewId, shown.getNetworkName());
        setText(view, b.callToActionButtonId, "Open");
        View icon = view.findViewById(b.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
        View media = view.findViewById(b.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            View box = new View(view.getContext());
            box.setBackgroundColor(Color.LTGRAY);
            ((ViewGroup) media).removeAllViews();
            ((ViewGroup) media).addView(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        MaxNativeAdListener clickListener = listener;
        view.setOnClickListener(clickListener == null ? null : v -> clickListener.onNativeAdClicked(shown));
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
        return true;
    }

    /** Releases an ad; the stand-in's ads hold nothing. */
    public void destroy(MaxAd ad) {
    }

    private static void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
