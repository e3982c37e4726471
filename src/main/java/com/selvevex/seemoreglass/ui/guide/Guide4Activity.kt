/*
 * Shows the last guide page, which ends with a start button instead of next. Like the other pages,
 * it binds activity_guide4 by hand, including a content view that init never gives text, so that
 * view shows whatever the layout defines. It logs the screen, hides the button for 1.5 seconds,
 * and then reveals it and hides the placeholder frame. Taps go to FirstPageClickListener with 3,
 * and each resume requests a native ad for the guide4 slot.
 */
package com.selvevex.seemoreglass.ui.guide

import ads.loader.showNative
import analytics.Analytics
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.Guide4Binding
import databinding.LoadingLayoutBinding
import extensions.hide
import extensions.show
import app.authorization.FirstPageClickListener
import adslots.AdSlots
import resources.Strings

/** Guide Page 4. */
class Guide4Activity : BaseVBActivity<Guide4Binding>() {
    // Binds the layout's views; a missing required view throws with the name of its ID.
    override fun inflateBinding(): Guide4Binding {
        // The layout is inflated standalone, without a parent, and the binding below wraps it.
        val view = layoutInflater.inflate(R.layout.activity_guide4, null, false)
        // id is reassigned before each lookup, so the error names the exact missing view.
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
                        val loadingLayout = LoadingLayoutBinding.bind(loadingView)
                        id = R.id.tv_content
                        // tv_content is still required here even though init never sets its text.
                        val content = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                        if (content != null) {
                            id = R.id.tv_title
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                            if (title != null) {
                                // All views are present. The root is cast to ConstraintLayout,
                                // which throws if the layout's top view is of another type.
                                return Guide4Binding(
                                    view as ConstraintLayout, btnNext, flNative, flPlaceholder,
                                    loadingLayout, content, title,
                                )
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID checked, which is the one that failed, and getResourceName gives
        // its readable name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun init() {
        Analytics.logScreen("Guide4PageView")

        // The "start" key replaces "next", and no content text is set on this page.
        binding.btnNext.text = Strings.translate("start")
        binding.title.text = Strings.translate("guide4_title")
        // INVISIBLE keeps the button's layout space and blocks taps until the countdown runs.
        binding.btnNext.visibility = View.INVISIBLE
        binding.loadingLayout.tvLoading.text = Strings.translate("loading")

        // After 1500 ms the button appears and the placeholder frame goes away.
        startCountDown(1500L) {
            binding.btnNext.show()
            binding.flPlaceholder.hide()
        }

        // The value 3 follows the 1 and 2 passed to this listener on pages 1 and 3.
        binding.btnNext.setOnClickListener(
            FirstPageClickListener(this, 3),
        )
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested on every resume under key native_guide4 into flNative.
        showNative("native_guide4", binding.flNative, R.layout.item_native_guide, AdSlots.guide4)
    }
}
