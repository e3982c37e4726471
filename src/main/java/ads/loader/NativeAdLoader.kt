/*
 * Keeps one shared native ad group and picks which of its entries renders into a caller's
 * container. loadNative creates the group on first use and loads it. showNative logs analytics
 * events, then hides or shows the container based on the ads gate. Next it selects a ready entry
 * according to the slot's configured mode, reports a single-request event, and renders the entry
 * when capping and the feature flag allow it. Paths with no group or no ready entry start a load
 * for later calls and report false.
 */
package ads.loader

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import adcallback.NativeAdEvents
import adguard.AdInitGuard
import adsdk.AdConfigStore
import adsdk.AdGate
import tracking.AdEvent
import ads.AdManager
import admanager.FeatureFlags
import tracking.AdCapping
import adslot.NativeAdGroup
import adslot.PriorityComparator
import adslot.WeightComparator
import analytics.Analytics
import tracker.ActivityTracker
import java.util.Collections
import java.util.Random

var nativeAd: NativeAdGroup? = null

/**
 * The slot name matters only when the group is first created; later calls reuse the existing group
 * whatever slot they pass.
 */
fun loadNative(activity: ComponentActivity, slot: String, onLoaded: () -> Unit) {
    if (nativeAd == null) {
        nativeAd = NativeAdGroup(slot)
    }
    nativeAd?.load(activity) { onLoaded() }
}

fun showNative(scene: String, nativeContainer: FrameLayout, layoutRes: Int, callback: NativeAdEvents.LoadCallback) {
    val triggerParams = Bundle()
    triggerParams.putString("scene", scene)
    Analytics.logEvent("NativeADTrigger", triggerParams)
    val requestParams = Bundle()
    requestParams.putString("scene_alias", scene)
    requestParams.putString("ad_type_alias", "Native")
    requestParams.putInt("ad_type", 2)
    requestParams.putInt("code", 0)
    Analytics.logEvent("adRequest", requestParams)

    // With ads off the container is hidden and nothing is shown. Otherwise visibility is set
    // before any ad is chosen, so the container stays visible even if nothing renders.
    if (AdGate.shouldHideAds()) {
        nativeContainer.visibility = View.GONE
        return
    } else {
        nativeContainer.visibility = View.VISIBLE
    }
    // The local copy shadows the top-level var, so the smart cast to non-null holds for the rest
    // of the function.
    val nativeAd = nativeAd
    if (nativeAd == null) {
        // If no current activity is tracked, neither a load nor the callback happens.
        val activity = ActivityTracker.currentActivity?.get()
        if (activity != null) {
            if (activity is ComponentActivity) {
                loadNative(activity, "native", NativeNoOpAction())
            }
            callback.onLoadResult(false)
        }
    } else {
        // An unknown slot configuration reports false without starting a load.
        val slotConfig = AdConfigStore.find(nativeAd.slotName)
        if (slotConfig != null) {
            // 1 and 2: first available entry in sorted order, 3: weighted random pick
            val mode = slotConfig.mode
            // The map values are copied into a mutable list so that modes 1 and 2 can sort them.
            val map = nativeAd.entries
            val adList = mutableListOf<NativeAdGroup.Entry>()
            for ((_, v) in map) {
                adList.add(v)
            }

            val targetAd: NativeAdGroup.Entry? = when (mode) {
                1 -> {
                    Collections.sort(adList, PriorityComparator)
                    adList.firstOrNull { it.adapter.hasNativeAd() }
                }
                2 -> {
                    Collections.sort(adList, WeightComparator)
                    adList.firstOrNull { it.adapter.hasNativeAd() }
                }
                3 -> {
                    // Mode 3 draws a number in 0..9999 and compares it against running totals of
                    // weights scaled by 10000. For example, weights 0.3 and 0.7 give totals 3000
                    // and 10000, so a draw of 4500 skips the first entry and picks the second if
                    // it has an ad ready. A reached entry without an ad is passed over for the
                    // next one. If the weights sum below 1 and the draw exceeds the total, the
                    // result is null.
                    val random = Random().nextInt(10000)
                    var acc = 0
                    var target: NativeAdGroup.Entry? = null
                    for (ad in adList) {
                        acc += (ad.weight * 10000).toInt()
                        if (acc >= random && ad.adapter.hasNativeAd()) {
                            target = ad
                            break
                        }
                    }
                    target
                }
                else -> null
            }

            if (targetAd != null) {
                val adSlot = targetAd.adapter
                val requestBuilder = AdEvent.Builder()
                requestBuilder.networkName = null
                requestBuilder.extra = null
                requestBuilder.placement = scene
                requestBuilder.errorCode = 0
                requestBuilder.adUnitId = adSlot.adUnitId
                adSlot.reportEvent("adSingleRequest", requestBuilder)

                // The adapter holds the layout, callback and scene; render and the fallback below
                // read them from it, and the next showNative overwrites them.
                adSlot.layoutRes = layoutRes
                adSlot.showCallback = callback
                adSlot.lastPlacement = scene

                try {
                    if (AdCapping.canLoad(adSlot.adUnitId) && FeatureFlags.isEnabled(adSlot.lastPlacement, true)) {
                        adSlot.render(adSlot.lastPlacement, nativeContainer)
                    } else {
                        adSlot.showCallback?.onLoadResult(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Before the init guard has started, the exception is rethrown as
                    // IllegalArgumentException. Otherwise it goes to the AdManager listener, if
                    // one is set, and the callback is not called.
                    if (!AdInitGuard.started.get()) throw IllegalArgumentException("Sdk has not init!")
                    AdManager.listener?.onError(e)
                }
            } else {
                // No entry was ready, so the group is reloaded with no completion and false is
                // reported right away.
                val activity = ActivityTracker.currentActivity?.get()
                if (activity != null) {
                    nativeAd.load(activity, null)
                }
                callback.onLoadResult(false)
            }
        } else {
            callback.onLoadResult(false)
        }
    }
}
