/*
 * Holds one MAX native ad unit through a load, render and reload cycle. load starts a request
 * unless capping refuses, the SDK holder is empty or a request is already running (the loading
 * flag). NativeAdListener stores the result in nativeAd. render binds that ad into a
 * MaxNativeAdView built from layoutRes, places it in the target FrameLayout, reports the show, and
 * then drops the ad and loads the next one. container remembers the last target rendered into.
 * layoutRes must be set before render, because the view binder is built from it.
 */
package ads.max;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import adapi.NativeAd;
import com.selvevex.seemoreglass.R;
import analytics.Analytics;
import tracking.AdCapping;
import tracking.AdEvent;
import tracking.AdType;

public class NativeAdSlot implements NativeAd {

    public NativeAd.LoadCallback loadCallback;
    public NativeAd.ShowCallback showCallback;
    public String adUnitId;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxNativeAdView nativeAdView;
    public MaxAd nativeAd;
    /**
     * True from the start of a request until NativeAdListener reports success or failure.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public int sdkType;
    public FrameLayout container;
    public int layoutRes;
    /**
     * Not written by this class.
     */
    public String lastPlacement;
    public double revenue;

    public NativeAdSlot(String adUnitId, int type) {
        this.adUnitId = adUnitId;
        this.sdkType = type;
    }

    public boolean hasNativeAd() {
        return nativeAd != null;
    }

    public void load(final Context context, final NativeAd.LoadCallback callback) {
        this.loadCallback = callback;

        // A caller refused because a load is running gets onLoaded(false) at once. loadCallback
        // was already replaced, so the running load's result later reaches the same callback too.
        if (AdCapping.canLoad(adUnitId) && AdSdkHolder.sdk != null && !loading.get()) {

            AdEvent.Builder event = new AdEvent.Builder();
            event.networkName = null;
            event.extra = null;
            event.placement = null;
            event.errorCode = 0;
            event.adUnitId = adUnitId;
            event.evtTime = System.currentTimeMillis() / 1000L;
            reportEvent("adLoad", event);

            long startTime = System.currentTimeMillis();
            if (nativeAdLoader == null) {
                nativeAdLoader = new MaxNativeAdLoader(adUnitId, AdSdkHolder.sdk, context);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, startTime));
                nativeAdLoader.setRevenueListener(new NativeRevenueListener(this));
            }
            // Set just before the request, so an overlapping load call is refused.
            loading.set(true);
            // Passes the last rendered view, or null before the first render.
            nativeAdLoader.loadAd(nativeAdView);

        } else {
            if (this.loadCallback != null) {
                this.loadCallback.onLoaded(false);
            }
        }
    }


    /**
     * Same tagging as the interstitial slot, but the type index comes from sdkType.
     */
    public final void reportEvent(String evtName, AdEvent.Builder event) {
        event.sdk = "Max";
        int typeIndex = AdType.indexOf(sdkType);
        event.typeAlias = AdType.alias(typeIndex);
        event.typeCode = AdType.code(typeIndex);
        Analytics.logEvent(evtName, event.build().getBundle());

    }


    public final void render(String placement, FrameLayout target) {


        // Rendering again into the current container returns early: no show callback, no reload.
        if (target == container) {
            return;
        }

        // With no loaded ad, nothing is rendered: the code after this block reports onShown(false)
        // and starts a reload.
        if (nativeAd != null && nativeAdLoader != null) {

            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutRes)
                    .setTitleTextViewId(R.id.title)
                    .setBodyTextViewId(R.id.text)
                    .setAdvertiserTextViewId(R.id.advertiser)
                    .setIconImageViewId(R.id.profile_image_view)
                    .setMediaContentViewGroupId(R.id.media_content)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta)
                    .build();

            // A fresh view is bound on every render, using the ids of the given layout.
            nativeAdView = new MaxNativeAdView(binder, target.getContext());

            nativeAdLoader.setPlacement(placement);
            nativeAdLoader.render(nativeAdView, nativeAd);

            if (nativeAdView != null) {
                if (nativeAdView.getParent() == null) {

                    // Only GONE is reversed; an INVISIBLE target stays invisible.
                    if (target.getVisibility() == View.GONE) {
                        target.setVisibility(View.VISIBLE);
                    }
                    target.removeAllViews();
                    target.addView(nativeAdView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER));
                    AdEvent.Builder event = new AdEvent.Builder();
                    event.networkName = null;
                    event.extra = null;
                    event.placement = placement;
                    event.status = 0;
                    event.adUnitId = adUnitId;
                    reportEvent("adShow", event);
                }
            }

            // Same targeting rule as the interstitial: a network name containing "admob" sets the
            // keyword, and any other clears the targeting data.
            if(nativeAd.getNetworkName().toLowerCase().contains("admob")) {
                AdSdkHolder.sdk.getTargetingData().setKeywords(Arrays.asList("network:admob"));
            } else {
                AdSdkHolder.sdk.getTargetingData().clearAll();
            }
            AdCapping.recordShow(adUnitId);
            // Recording the target lets the check below report success and makes a repeat render
            // into this target return early.
            container = target;

        }

        if (showCallback != null) {
            // The container is this target only when the ad was rendered into it just above.
            showCallback.onShown(container == target);
        }
        // The ad is used up. The reload passes a null callback, which replaces loadCallback.
        this.nativeAd = null;
        this.load(target.getContext(), null);

    }
}
