/*
 * Runs a camera screen with a live preview, pinch and seek-bar zoom, and a top banner ad. init
 * first checks the camera permission. Without it, init opens AuthorizationActivity and finishes.
 * With it, init requests the ProcessCameraProvider asynchronously and hands the future to
 * ExecutorTask on the main executor, sets up banners for the units of the "banner" ad config
 * group, and wires the controls to their listeners. bindCamera rebinds the preview and the shared
 * imageCapture to the chosen lens. It stores cameraInfo and cameraControl, which the pinch
 * listener and onResume use to keep the camera's zoom and the seek bar in step. bindCamera does
 * nothing until cameraProvider has been set.
 */
package com.selvevex.seemoreglass.ui.camera

import com.selvevex.seemoreglass.R
import analytics.Analytics
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.ad.sdk.adapter.max.AdMaxBanner
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.PermissionUtils
import com.selvevex.seemoreglass.base.BaseVBActivity
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import com.selvevex.seemoreglass.widget.VerticalSeekBar
import databinding.ActivityCameraBinding
import cameraactions.CameraFirstClickListener
import cameraactions.CameraSecondClickListener
import cameraactions.PreviewTouchListener
import core.ExecutorTask
import app.camera.ZoomSeekListener
import app.camera.OpenGalleryAction
import ads.max.AdSdkHolder
import ads.max.BannerAdListener
import ads.max.BannerRevenueListener
import adcache.BannerCache
import adsdk.AdConfigStore
import adsdk.AdGate
import tracking.AdEvent
import tracking.AdCapping
import admanager.FeatureFlags

class CameraActivity : BaseVBActivity<ActivityCameraBinding>() {
    override fun inflateBinding(): ActivityCameraBinding {
        val view = layoutInflater.inflate(R.layout.activity_camera, null, false)
        // Same lookup pattern as the other screens: id names the view being looked up, so the
        // exception reports the first missing one.
        var id = R.id.fl_banner_b
        val flBannerB = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_banner_b)
        if (flBannerB != null) {
            id = R.id.fl_banner_t
            val flBannerT = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_banner_t)
            if (flBannerT != null) {
                id = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
                if (ivBack != null) {
                    id = R.id.iv_blink
                    val ivBlink = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_blink)
                    if (ivBlink != null) {
                        id = R.id.iv_camera
                        val ivCamera = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_camera)
                        if (ivCamera != null) {
                            id = R.id.iv_capture
                            val ivCapture = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_capture)
                            if (ivCapture != null) {
                                id = R.id.iv_flash
                                val ivFlash = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_flash)
                                if (ivFlash != null) {
                                    id = R.id.iv_gallery
                                    val ivGallery = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_gallery)
                                    if (ivGallery != null) {
                                        id = R.id.iv_switch
                                        val ivSwitch = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_switch)
                                        if (ivSwitch != null) {
                                            id = R.id.iv_thumbnail
                                            val ivThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_thumbnail)
                                            if (ivThumbnail != null) {
                                                id = R.id.iv_zoom
                                                val ivZoom = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_zoom)
                                                if (ivZoom != null) {
                                                    id = R.id.preview_view
                                                    val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview_view)
                                                    if (previewView != null) {
                                                        id = R.id.sb_zoom
                                                        val zoomSeekBar = ViewBindings.findChildViewById<VerticalSeekBar>(view, R.id.sb_zoom)
                                                        if (zoomSeekBar != null) {
                                                            // Reached only when all thirteen views are found,
                                                            // and the root must be a ConstraintLayout.
                                                            return ActivityCameraBinding(
                                                                view as ConstraintLayout, flBannerB, flBannerT,
                                                                ivBack, ivBlink, ivCamera, ivCapture,
                                                                ivFlash, ivGallery, ivSwitch, ivThumbnail,
                                                                ivZoom, previewView, zoomSeekBar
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
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Stays null until assigned elsewhere, and while it is null bindCamera returns without binding
     * anything.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * cameraInfo and cameraControl come from the most recent bind and are null before it, so every
     * zoom call made through ?. is skipped until then.
     */
    var cameraInfo: CameraInfo? = null
    var cameraControl: CameraControl? = null
    /**
     * Both scaleListener and scaleDetector are recreated on every bindCamera call and are null
     * before the first one.
     */
    var scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener? = null
    var scaleDetector: ScaleGestureDetector? = null
    var isCapturing = false
    /**
     * Selects the lens in bindCamera. A change takes effect only when bindCamera runs again.
     */
    var isBackCamera = true
    /**
     * Lazy, so a single ImageCapture is built on the first bind and reused across rebinds and lens
     * switches.
     */
    val imageCapture: Lazy<ImageCapture> = lazy {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
    }
    val maxZoomLevel = 2
    /**
     * Request code of the gallery picker that OpenGalleryAction starts.
     */
    val requestCodePickImage = 1

    fun bindCamera() {

        val cameraSelector: CameraSelector
        val preview: Preview = Preview.Builder().build()
        val processCameraProvider = cameraProvider

        if (processCameraProvider == null) {
            return
        }
        // unbindAll releases the previous camera's use cases first. This matters because
        // imageCapture is reused, and CameraX refuses to bind a use case that is still bound to a
        // different camera.
        processCameraProvider.unbindAll()
        if (isBackCamera) {
            cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()

        } else {
            cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

        }

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // Binding to this activity's lifecycle makes CameraX open and close the camera as the
        // activity starts and stops. cameraProvider is read again here through ?., not the local
        // copy.
        val camera = cameraProvider?.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture.value
        )
        cameraInfo = camera?.cameraInfo
        cameraControl = camera?.cameraControl

        // Restores the seek bar's position as linear zoom in the range 0 to 1. For example,
        // progress equal to half of VerticalSeekBar.MAX gives 0.5.
        cameraControl?.setLinearZoom(binding.zoomSeekBar.progress.toFloat() / VerticalSeekBar.MAX)
        scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Falls back to a ratio of 1 when no zoom state has been published yet.
                val currentZoomRatio = cameraInfo?.zoomState?.value?.zoomRatio ?: 1f
                val scaleFactor = detector.scaleFactor // acquire scale ratio

                // The new ratio is the current ratio times the gesture's factor. For example, a
                // ratio of 2.0 with a factor of 1.1 requests 2.2.
                cameraControl?.setZoomRatio(currentZoomRatio * scaleFactor)
                // setZoomRatio completes asynchronously, so the linear zoom read back here can
                // still reflect the previous ratio, and the bar may trail the gesture by one
                // event.
                val linearRatio = cameraInfo?.zoomState?.value?.linearZoom
                if (linearRatio != null) {
                    // Converts linear zoom back to seek-bar progress. For example, 0.25 becomes
                    // MAX/4, truncated toward zero.
                    binding.zoomSeekBar.progress = (VerticalSeekBar.MAX * linearRatio).toInt()
                }
                return true
            }
        }
        scaleDetector = ScaleGestureDetector(this, scaleListener)

    }

    override fun init() {
        Analytics.logEvent("CameraPageView")
        // The else branch finishes this activity and returns, so no banner or listener is set up.
        if (PermissionUtils.isGranted("CAMERA")) {
            // getInstance returns a future, and the listener added below runs on the main thread
            // once the provider is ready.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                ExecutorTask(this, cameraProviderFuture, 13),
                ContextCompat.getMainExecutor(this)
            )
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(AuthorizationActivity::class.java)
            finish()
            return
        }

        val bannerContainer = binding.flBannerT
        // These two events are logged before the AdGate check, so they are recorded even when ads
        // end up hidden.
        Analytics.logEvent("BannerADTrigger", Bundle().apply { putString("scene", "banner_camera") })
        Analytics.logEvent("adRequest", Bundle().apply {
            putString("scene_alias", "banner_camera")
            putString("ad_type_alias", "Banner")
            putInt("ad_type", 1)
            putInt("code", 0)
        })
        // When ads are hidden, the container is collapsed with GONE and no banner is requested.
        if (AdGate.shouldHideAds()) {
            bannerContainer.visibility = View.GONE
        } else {
            bannerContainer.visibility = View.VISIBLE
            val bannerCache = BannerCache("banner")
            // If no "banner" group is found, find returns null, no units are processed, and the
            // container stays visible and empty.
            val bannerGroup = AdConfigStore.find("banner")
            bannerGroup?.units?.forEach { unit ->
                val id = unit.id
                // An entry is created only when its unit id is absent, so repeated ids in the
                // group share one AdMaxBanner.
                if (!bannerCache.entries.containsKey(id)) {
                    bannerCache.entries[id] = bannerCache.Entry().apply {
                        ad = AdMaxBanner(unit.id, bannerContainer)
                    }
                }
                // The entry exists at this point because the previous step inserted it if it was
                // missing. The cast assumes the cached ad is an AdMaxBanner.
                val banner = (bannerCache.entries[id]!!.ad) as AdMaxBanner
                // Registers the banner as an observer, so it receives this activity's lifecycle
                // callbacks.
                this.lifecycle.addObserver(banner)
                // A load needs both the capping check for this unit and the "banner_camera" flag,
                // with true passed as the flag's second argument.
                if (AdCapping.canLoad(banner.adUnitId) && FeatureFlags.isEnabled(
                        "banner_camera",
                        true
                    )
                ) {
                    // With no SDK instance, nothing is reported or loaded for this unit.
                    if (AdSdkHolder.sdk != null) {
                        val loadEvent = AdEvent.Builder()
                        loadEvent.networkName = null
                        loadEvent.extra = null
                        loadEvent.placement = "banner_camera"
                        loadEvent.errorCode = 0
                        // The event time is stored in whole seconds.
                        loadEvent.evtTime = System.currentTimeMillis() / 1000L
                        loadEvent.adUnitId = banner.adUnitId
                        banner.reportEvent("adLoad", loadEvent)
                        // The second event repeats the first event's fields but leaves evtTime
                        // unset.
                        val requestEvent = AdEvent.Builder()
                        requestEvent.networkName = null
                        requestEvent.extra = null
                        requestEvent.placement = "banner_camera"
                        requestEvent.errorCode = 0
                        requestEvent.adUnitId = banner.adUnitId
                        banner.reportEvent("adSingleRequest", requestEvent)
                        banner.adView =
                            MaxAdView(banner.adUnitId, AdSdkHolder.sdk, this).apply {
                                setPlacement("banner_camera")
                            }
                        val width = resources.displayMetrics.widthPixels
                        // The banner height is the screen width divided by 6.4. For example, a
                        // width of 1080 px gives 168.75, truncated to 168 px.
                        val height = (width / 6.4f).toInt()
                        banner.adView.layoutParams = FrameLayout.LayoutParams(width, height)
                        // The request start time is passed to BannerAdListener together with the
                        // banner and the placement name.
                        val start = System.currentTimeMillis()
                        banner.adView.setListener(
                            BannerAdListener(
                                banner,
                                start,
                                "banner_camera"
                            )
                        )
                        banner.adView.setRevenueListener(BannerRevenueListener(banner))
                        banner.adView.loadAd()
                    }
                }
            }
        }
        // Back and switch share CameraFirstClickListener, and flash and capture share
        // CameraSecondClickListener. Within each pair, the listeners differ only by the integer
        // argument.
        binding.ivBack.setOnClickListener(CameraFirstClickListener(this, 0))
        binding.ivFlash.setOnClickListener(CameraSecondClickListener(this, 0))
        binding.ivSwitch.setOnClickListener(CameraFirstClickListener(this, 1))
        binding.ivCapture.setOnClickListener(CameraSecondClickListener(this, 1))
        binding.zoomSeekBar.setOnVerticalSeekBarChangeListener(ZoomSeekListener(this))
        binding.previewView.setOnTouchListener(PreviewTouchListener(this, 2))
        // The gallery action is invoked with true each time the icon is tapped.
        binding.ivGallery.setOnClickListener { OpenGalleryAction(this).invoke(true) }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the seek bar's zoom on every resume. Before the first bind, cameraControl is
        // null, so this line does nothing.
        cameraControl?.setLinearZoom(binding.zoomSeekBar.progress.toFloat() / VerticalSeekBar.MAX)

    }

    override fun onStart() {
        super.onStart()
    }
}
