/*
 * Runs the splash screen: it starts an 8-second SplashCountDownTimer and begins loading three ads,
 * an open interstitial, a regular interstitial and a native ad. Each ad loads through its shared
 * ad group once AdSdkHolder is initialized, or through a loader coroutine before that. Leaving
 * goes through the companion loadInterstitialAd, which logs two analytics events. It then either
 * shows the stored open interstitial or, if none exists, starts loading one and finishes the flow
 * at once with false. The Back key is always blocked, and onDestroy cancels the timer.
 */
package com.selvevex.seemoreglass.ui.splash

import com.selvevex.seemoreglass.R
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.SplashBinding
import analytics.Analytics.logEvent
import analytics.Analytics.logScreen
import splash.AdLoadedCallback
import splash.SplashCountDownTimer
import splash.SplashFinishedCallback
import ads.max.AdSdkHolder
import ads.loader.InterstitialNoOpCallback
import ads.loader.NativeNoOpAction
import ads.loader.interstitialAd
import ads.loader.loadInterstitial
import ads.loader.nativeAd
import ads.loader.nativeLoadCoroutine
import ads.loader.openInterstitialAd
import ads.loader.openInterstitialLoadCoroutine
import ads.loader.OpenInterstitialNoOpCallback
import ads.ShowCallback
import kotlinx.coroutines.launch
import adslot.InterstitialAdGroup
import adslot.NativeAdGroup

class SplashActivity : BaseVBActivity<SplashBinding>() {

    /**
     * Requires both iv_cover and sb_progress. `id` names the one that was not found when the throw
     * runs.
     */
    override fun inflateBinding(): SplashBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var id = R.id.iv_cover
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cover)
        if (imageView != null) {
            id = R.id.sb_progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.sb_progress)
            if (progressBar != null) {
                return SplashBinding(view as ConstraintLayout, imageView, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Held so that onDestroy can cancel the timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set by the first loadInterstitialAd call: the timer and the open-ad load can both end the
     * wait, and only the first of them leaves the splash.
     */
    private var isLeaving = false

    override fun finish() {
        super.finish()
        // The finish event is logged after super.finish() has run.
        logScreen("SplashPageFinish")
    }

    override fun init() {
        logScreen("SplashPageView")

        // start() returns the timer itself, so the running timer is what gets stored.
        countDownTimer = SplashCountDownTimer(
            this,
            8_000L
        ).start()

        // Each ad is loaded right away once the ad SDK is ready, otherwise from a coroutine
        val onOpenAdLoaded = AdLoadedCallback(this)
        // Before SDK initialization the loader coroutine handles the open ad. Afterwards the
        // shared group is used directly.
        if (!AdSdkHolder.initialized) {
            openInterstitialLoadCoroutine(this, onOpenAdLoaded)
        } else {
            // The shared group is created only when absent and reused otherwise, always with the
            // "inter_open" name and the loading layout.
            if (openInterstitialAd == null) {
                openInterstitialAd = InterstitialAdGroup("inter_open", R.layout.layout_ad_loading)
            }
            // The load result is passed through to AdLoadedCallback, which is bound to this
            // activity.
            openInterstitialAd?.load(this) { onOpenAdLoaded(it) }
        }

        // The regular interstitial and the native ad load with no-op callbacks, so their results
        // are not acted on here.
        val onInterstitialLoaded = InterstitialNoOpCallback()
        if (!AdSdkHolder.initialized) {
            loadInterstitial(this, onInterstitialLoaded)
        } else {
            if (interstitialAd == null) {
                interstitialAd = InterstitialAdGroup("inter", R.layout.layout_ad_loading)
            }
            interstitialAd?.load(this) { onInterstitialLoaded(it) }
        }

        val onNativeLoaded = NativeNoOpAction()
        if (!AdSdkHolder.initialized) {
            nativeLoadCoroutine(this, onNativeLoaded)
        } else {
            if (nativeAd == null) {
                nativeAd = NativeAdGroup("native")
            }
            nativeAd?.load(this) { onNativeLoaded() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its callbacks once the activity is destroyed. The reference
        // is then cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back key-downs are always swallowed here, unlike the language screen, where blocking
        // depends on can_back.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) return false
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        // Adds nothing beyond the default onStart.
        super.onStart()
    }

    companion object {
        @JvmStatic
        fun loadInterstitialAd(
            activity: SplashActivity
        ) {
            // Any call after the first returns here without logging or showing anything.
            if (activity.isLeaving) return
            activity.isLeaving = true
            val finishFlowListener = SplashFinishedCallback(activity)

            logEvent(
                "OpenADTrigger",
                Bundle().apply {
                    putString("scene", "inter_splash")
                }
            )
            // Sends an adRequest event with fixed values for this scene: type 4 and code 0.
            logEvent(
                "adRequest",
                Bundle().apply {
                    putString("scene_alias", "inter_splash")
                    putString("ad_type_alias", "Interstitial")
                    putInt("ad_type", 4)
                    putInt("code", 0)
                }
            )

            // The shared field is copied into a local, so the null check and the show call use the
            // same value.
            val interstitialAd = openInterstitialAd
            if (interstitialAd == null) {
                // No ad ready: start loading one and continue without showing
                val onLoaded = OpenInterstitialNoOpCallback()
                if (!AdSdkHolder.initialized) {
                    openInterstitialLoadCoroutine(activity, onLoaded)
                } else {
                    if (openInterstitialAd == null) {
                        openInterstitialAd = InterstitialAdGroup("inter_open", R.layout.layout_ad_loading)
                    }
                    openInterstitialAd?.load(activity) { onLoaded(it) }
                }
                // The flow finishes with false right after the new load is started, without
                // waiting for it to complete.
                finishFlowListener(false)
            } else {
                // The ad is shown under the "inter_splash" place with isAlwaysClose set.
                // ShowCallback wraps the same finish listener, constructed with 1.
                interstitialAd.show(
                    activity = activity,
                    place = "inter_splash",
                    isAlwaysClose = true,
                    listener = ShowCallback(finishFlowListener, 1)
                )
            }
        }
    }
}
