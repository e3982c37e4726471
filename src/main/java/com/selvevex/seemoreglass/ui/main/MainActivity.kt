/*
 * Shows the home screen by inflating its layout by hand into a MainBinding. init wires Start,
 * language, rate-us and policy to their click listeners. onResume requests a native ad and sets
 * every label from Strings, so the labels are looked up again each time the screen returns to the
 * foreground. The companion's nextScreen is a static value that setNextScreen writes, so it is
 * shared beyond any single MainActivity instance.
 */
package com.selvevex.seemoreglass.ui.main

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.MainBinding
import analytics.Analytics.logEvent
import analytics.Analytics.logScreen
import app.authorization.FirstPageClickListener
import ui.click.MainButtonClickListener
import ui.click.WebOpenClickListener
import resources.Strings
import adslots.AdSlots
import admanager.FeatureFlags
import ads.loader.showNative

class MainActivity : BaseVBActivity<MainBinding>() {

    /**
     * Uses the same lookup chain as the other screens: `id` always names the view being sought, so
     * the first missing view is the one reported in the exception.
     */
    override fun inflateBinding(): MainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.btn_start
        val btnStart = ViewBindings.findChildViewById<Button>(view, R.id.btn_start)
        if (btnStart != null) {
            id = R.id.fl_native
            val flNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_native)
            if (flNative != null) {
                id = R.id.iv_brand
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_brand)
                if (imageView != null) {
                    id = R.id.tv_language
                    val tvLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language)
                    if (tvLanguage != null) {
                        id = R.id.tv_policy
                        val tvPolicy = ViewBindings.findChildViewById<TextView>(view, R.id.tv_policy)
                        if (tvPolicy != null) {
                            id = R.id.tv_rate_us
                            val tvRateUs = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rate_us)
                            if (tvRateUs != null) {
                                id = R.id.tv_start
                                val tvStart = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start)
                                if (tvStart != null) {
                                    return MainBinding(
                                        view as ConstraintLayout, btnStart, flNative, imageView,
                                        tvLanguage, tvPolicy, tvRateUs, tvStart
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Where Start leads after the inter_main ad: "camera" or "authorize". Kept here because the
         * ad callback holds no activity.
         */
        @JvmField
        var nextScreen = "camera"
    }

    /**
     * Writes the companion field, so the value outlives this activity and is seen by every reader
     * of MainActivity.nextScreen.
     */
    fun setNextScreen(screen: String) {
        nextScreen = screen
    }

    /**
     * Logs a MainPageClick event whose "function" parameter carries the given text.
     */
    fun logMainClick(function: String) = logEvent("MainPageClick", Bundle().apply { putString("function", function) })

    override fun init() {
        logScreen("MainPageView")
        // Start and Rate us both use MainButtonClickListener, constructed with 0 and 1
        // respectively.
        binding.btnStart.setOnClickListener(MainButtonClickListener(this, 0))
        // The language link uses FirstPageClickListener with 4, a different listener type from the
        // two buttons.
        binding.tvLanguage.setOnClickListener(FirstPageClickListener(this, 4))
        binding.tvRateUs.setOnClickListener(MainButtonClickListener(this, 1))
        // The policy link gets a shared listener instance that is given no reference to this
        // activity.
        binding.tvPolicy.setOnClickListener(WebOpenClickListener.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
        // The same flag check as on the language screen picks between the 9:16 and the default
        // native layout.
        val nativeLayoutId =
            if (FeatureFlags.isEnabled("stable_native")) R.layout.ad_native_main_9_16
            else R.layout.ad_native_main
        showNative("native_main", binding.flNative, nativeLayoutId, AdSlots.mainSlot)
        // Labels are set in onResume rather than in init, so a language changed elsewhere shows up
        // when this screen is resumed.
        binding.tvStart.text = Strings.translate("start")
        binding.tvLanguage.text = Strings.translate("language")
        binding.tvRateUs.text = Strings.translate("rate_us")
        binding.tvPolicy.text = Strings.translate("policy")
    }
}
