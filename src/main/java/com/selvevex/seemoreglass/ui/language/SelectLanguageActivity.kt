package com.selvevex.seemoreglass.ui.language

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.LanguageBinding
import databinding.LoadingLayoutBinding
import analytics.Analytics.logScreen
import languagelist.LanguageAdapter
import languagelist.LanguageAdapterListener
import languagelist.LanguageSelectionListener
import app.authorization.SecondPageClickListener
import observer.AdLoadedObserver
import adslots.AdSlots
import viewmodel.LanguageViewModel
import admanager.FeatureFlags
import app.settings.AppSettings
import ads.loader.showNative
import resources.Strings
import extensions.hide
import extensions.show
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLanguageActivity : BaseVBActivity<LanguageBinding>() {

    val adapter: LanguageAdapter by inject()
    private val viewModel: LanguageViewModel by viewModel()

    /**
     * Looks up each required child in turn and sets `id` before each lookup, so a null result
     * falls through to the throw below, which names that view. For example, if fl_native is
     * missing, `id` is still R.id.fl_native when the exception is built.
     */
    override fun inflateBinding(): LanguageBinding {
        // The layout is inflated with no parent and not attached, and its root must be a
        // ConstraintLayout for the cast at the return to succeed.
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        var id = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById<TextView>(view, R.id.btn_next)
        if (btnNext != null) {
            id = R.id.btn_next_hidden
            val btnNextHidden = ViewBindings.findChildViewById<TextView>(view, R.id.btn_next_hidden)
            if (btnNextHidden != null) {
                id = R.id.fl_back
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_back)
                if (frameLayout != null) {
                    id = R.id.fl_native
                    val flNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_native)
                    if (flNative != null) {
                        id = R.id.fl_placeholder
                        val flPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_placeholder)
                        if (flPlaceholder != null) {
                            id = R.id.include_loading
                            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.include_loading)
                            if (loadingView != null) {
                                // The included loading layout gets its own binding, and this
                                // binding provides the tvLoading text set in revealNextButton.
                                val layoutLoading = LoadingLayoutBinding.bind(loadingView)
                                id = R.id.rv_language
                                val rvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_language)
                                if (rvLanguage != null) {
                                    id = R.id.tv_title
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                    if (tvTitle != null) {
                                        return LanguageBinding(
                                            view as ConstraintLayout, btnNext, btnNextHidden, frameLayout,
                                            flNative, flPlaceholder, layoutLoading, rvLanguage, tvTitle
                                        )
                                    }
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

    /**
     * Read from the intent once, on first use, and defaults to true, so Back works unless the
     * caller passes false.
     */
    private val canBack: Boolean by lazy { intent.getBooleanExtra("can_back", true) }

    /**
     * Does nothing once the adapter holds a selection, meaning selectedPosition is anything other
     * than -1.
     */
    fun revealNextButton() {
        // Nothing selected yet: show the placeholder state, then reveal the real button after a delay
        if (adapter.selectedPosition == -1) {
            binding.btnNextHidden.visibility = View.VISIBLE
            binding.flPlaceholder.visibility = View.VISIBLE
            binding.layoutLoading.tvLoading.text = Strings.translate("loading")
            startCountDown(1500L) {
                binding.btnNext.show()
                binding.btnNextHidden.hide()
                binding.flPlaceholder.hide()
            }
        }
    }

    override fun init() {
        logScreen("LanguagePageView")
        // The observer is registered with this activity as the lifecycle owner before loading is
        // launched below.
        viewModel.languages.observe(this, AdLoadedObserver(LanguageAdapterListener(this)))

        // The grid has two columns.
        binding.rvLanguage.layoutManager = GridLayoutManager(this@SelectLanguageActivity, 2)
        binding.rvLanguage.adapter = adapter
        // Loading runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // to this coroutine call site.
        viewModel.viewModelScope.launch { viewModel.loadLanguages() }
        if (AppSettings.currentLanguagePosition() > -1) binding.btnNextHidden.visibility = View.GONE
        adapter.onItemSelected = LanguageSelectionListener(this)
        binding.btnNext.setOnClickListener(SecondPageClickListener(this, 2))
        binding.tvTitle.text = Strings.translate("language")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For a back key-down when canBack is false, this returns without calling super, so
        // Activity's default back handling never starts.
        if (!canBack && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) return false
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The feature flag selects the 9:16 native layout. Otherwise the default layout is used.
        val nativeLayoutId =
            if (FeatureFlags.isEnabled("stable_native")) R.layout.ad_native_main_9_16
            else R.layout.ad_native_main
        showNative("native_language", binding.flNative, nativeLayoutId, AdSlots.languageSlot)
    }
}
