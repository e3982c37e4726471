/*
 * Builds the screen that explains the access permission and shows a native ad. inflateBinding
 * looks up every required child view and assembles the binding from them, throwing with the
 * missing view's resource name if any lookup fails. init then logs a page-view event, fills the
 * title, content and access texts from translated strings, and attaches the click handlers.
 * onResume requests a native ad into flNative each time the screen comes back to the foreground,
 * picking the ad layout by a feature flag.
 */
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
    override fun inflateBinding(): ActivityAuthorizationBinding {
        val view = layoutInflater.inflate(R.layout.activity_authorization, null, false)
        // id is reassigned just before each lookup, so when a lookup returns null the code falls
        // through to the throw with id still naming that view. For example, if tv_content is
        // absent, id holds R.id.tv_content when the loop of checks ends.
        var id = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById<Button>(view, R.id.btn_next)
        if (btnNext != null) {
            id = R.id.fl_native
            val flNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_native)
            if (flNative != null) {
                id = R.id.fl_placeholder
                val flPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_placeholder)
                if (flPlaceholder != null) {
                    id = R.id.include_loading
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.include_loading)
                    if (loadingView != null) {
                        // The included loading view is wrapped in its own LoadingLayoutBinding
                        // rather than stored as a plain view.
                        val layoutLoading = LoadingLayoutBinding.bind(loadingView)
                        id = R.id.iv_camera
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_camera)
                        if (imageView != null) {
                            id = R.id.switch_access
                            val switchAccess = ViewBindings.findChildViewById<Switch>(view, R.id.switch_access)
                            if (switchAccess != null) {
                                id = R.id.tv_allow_access
                                val tvAllowAccess = ViewBindings.findChildViewById<TextView>(view, R.id.tv_allow_access)
                                if (tvAllowAccess != null) {
                                    id = R.id.tv_content
                                    val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                                    if (tvContent != null) {
                                        id = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                        if (tvTitle != null) {
                                            // This is reached only when all nine lookups succeed.
                                            // Casting the root to ConstraintLayout assumes the
                                            // layout's root is one, and it throws
                                            // ClassCastException otherwise.
                                            return ActivityAuthorizationBinding(
                                                view as ConstraintLayout, btnNext, flNative, flPlaceholder,
                                                layoutLoading, imageView, switchAccess, tvAllowAccess, tvContent, tvTitle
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
        // getResourceName returns the full "package:type/name" form of the id whose lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun init() {
        Analytics.logEvent("AuthorizePageView")

        binding.tvTitle.text = Strings.translate("permission")
        binding.tvContent.text = Strings.translate("permission_content")
        binding.tvAllowAccess.text = Strings.translate("allow_access")

        binding.flBack.setOnClickListener { finish() }

        // The switch and the next button get different listener classes, and each is given this
        // activity and 0.
        binding.switchAccess.setOnClickListener(FirstPageClickListener(this, 0))

        binding.btnNext.setOnClickListener(SecondPageClickListener(this, 0))
    }
    override fun onResume() {
        super.onResume()
        // The flag is read on every resume, so a change in it affects the next time the screen
        // resumes, not an ad already shown.
        val layoutId = if (FeatureFlags.isEnabled("stable_native")) {
            R.layout.custom_ad_layout_alt
        } else {
            R.layout.custom_ad_layout
        }
        // Because this runs in onResume rather than init, a native ad request for
        // "native_authorize" with AdSlots.authorizeSlot is made each time the activity returns to
        // the foreground.
        showNative(
            "native_authorize",
            binding.flNative,
            layoutId,
            AdSlots.authorizeSlot
        )
    }
}
