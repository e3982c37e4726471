package com.selvevex.seemoreglass.ui.authorization

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.ActivityAuthorizationBinding
import databinding.LoadingLayoutBinding
import analytics.Analytics
import app.authorization.FirstPageClickListener
import app.authorization.SecondPageClickListener
import adslots.AdSlots
import resources.Strings
import admanager.FeatureFlags
import ads.loader.showNative

class AuthorizationActivity : BaseVBActivity<ActivityAuthorizationBinding>() {
    companion object{
        const val defaultValue =0
    }

    /**
     * Views are looked up in a fixed order, and `id` always holds the id being looked up, so the
     * first missing view is the one reported.
     */
    override fun inflateBinding(): ActivityAuthorizationBinding {
        val view = layoutInflater.inflate(2131558428, null, false)
        var id = 2131361977
        val button = ViewBindings.findChildViewById<Button>(view, 2131361977)
        if (button != null) {
            id = 2131362097
            val firstFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362097)
            if (firstFrame != null) {
                id = 2131362098
                val secondFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362098)
                if (secondFrame != null) {
                    id = 2131362127
                    val includedView = ViewBindings.findChildViewById<View>(view, 2131362127)
                    if (includedView != null) {
                        // The included view is bound through its own binding class, so a wrong
                        // include layout fails here rather than later.
                        val loadingLayout = LoadingLayoutBinding.bind(includedView)
                        id = 2131362145
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362145)
                        if (imageView != null) {
                            id = 2131362536
                            val switchView = ViewBindings.findChildViewById<Switch>(view, 2131362536)
                            if (switchView != null) {
                                id = 2131362876
                                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362876)
                                if (firstText != null) {
                                    id = 2131362877
                                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362877)
                                    if (secondText != null) {
                                        id = 2131362884
                                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362884)
                                        if (thirdText != null) {
                                            return ActivityAuthorizationBinding(
                                                view as ConstraintLayout, button, firstFrame, secondFrame,
                                                loadingLayout, imageView, switchView, firstText, secondText, thirdText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the failing id goes into
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * All visible texts come from Strings.translate at setup, so they are not refreshed if the
     * language changes while this screen is open.
     */
    override fun init() {
        Analytics.logEvent("AuthorizePageView")

        binding.tvTitle.text = Strings.translate("permission")
        binding.tvContent.text = Strings.translate("permission_content")
        binding.tvAllowAccess.text = Strings.translate("allow_access")

        binding.flBack.setOnClickListener { finish() }

        binding.switchAccess.setOnClickListener(FirstPageClickListener(this, 0))

        binding.btnNext.setOnClickListener(SecondPageClickListener(this, 0))
    }
    override fun onResume() {
        super.onResume()
        // The flag is read on every resume, so a change takes effect the next time the screen
        // comes back to the foreground.
        val layoutId = if (FeatureFlags.isEnabled("stable_native")) {
            R.layout.custom_ad_layout_alt
        } else {
            R.layout.custom_ad_layout
        }
        showNative(
            "native_authorize",
            binding.flNative,
            layoutId,
            AdSlots.nativeSlot
        )
    }
}
