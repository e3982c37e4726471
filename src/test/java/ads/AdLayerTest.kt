package ads

import adcallback.NativeAdEvents
import adguard.AdInitGuard
import admanager.FeatureFlags
import ads.loader.interstitialAd
import ads.loader.nativeAd
import ads.loader.openInterstitialAd
import ads.loader.showInterstitial
import ads.loader.showNative
import ads.max.AdSdkHolder
import ads.max.InterstitialAdSlot
import ads.max.InterstitialRevenueListener
import ads.max.NativeAdSlot
import ads.max.NativeRevenueListener
import adsdk.AdConfigStore
import analytics.core.EventTracker
import android.Manifest
import android.hardware.camera2.CameraCharacteristics as C
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialActivity
import com.event.sdk.model.AppEvent
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.ui.camera.CameraActivity
import com.selvevex.seemoreglass.ui.main.MainActivity
import core.CallbacksRegistry
import java.time.Duration
import java.util.concurrent.Future
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import server.StandInServer
import tracker.ActivityTracker
import tracking.AdCapping

/** Points the ad config at [url] for the Apps started next (ConfigService reads the property once). */
private fun useUrl(url: String) {
    System.setProperty("ads.config.url", url)
    ConfigService.url = url
}

/** Undoes what one App start leaves in statics, so the next App sets the ad layer up again. */
private fun resetAds() {
    stopKoin()
    AdInitGuard.started.set(false)
    CallbacksRegistry.registered.set(false)
    AdSdkHolder.sdk = null
    AdSdkHolder.initialized = false
    interstitialAd = null
    openInterstitialAd = null
    nativeAd = null
    AdConfigStore.reset()
    ActivityTracker.currentActivity = null
    EventTracker.instance = null
}

/** Waits (bounded) for the App's background config fetch to start ads, then runs the SDK's init callback. */
private fun awaitAds() {
    for (i in 0 until 200) if (AdSdkHolder.sdk == null) Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Rewrites the cached config (as the fetch left it) and drops the parsed copy. */
private fun edit(change: JSONObject.() -> Unit) {
    ConfigCache.save(JSONObject(ConfigCache.load()).apply(change).toString())
    AdConfigStore.reset()
}

private fun JSONObject.slots(): JSONObject = getJSONObject("ad_config").getJSONObject("slots")

private fun ViewGroup.title(): String? = findViewById<TextView>(R.id.title)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    companion object {
        lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun serve() {
            resetAds()
            server = StandInServer.start(0)
            useUrl(server.url())
        }

        @JvmStatic @AfterClass
        fun stop() {
            server.stop()
            useUrl("")
        }
    }

    @After
    fun tearDown() = resetAds()

    /** App.onCreate fetches ad_config+default from the server, caches it, and StartAdsOnConfig starts the SDK. */
    @Test
    fun appFetchesConfigAndStartsAds() {
        awaitAds()
        assertNotNull(AdSdkHolder.sdk)
        assertTrue(AdSdkHolder.initialized)
        assertEquals(listOf("standin_inter_1", "standin_inter_2"), AdConfigStore.find("inter")!!.units.map { it.id })
        assertTrue(FeatureFlags.isEnabled("banner_camera") && !FeatureFlags.isEnabled("stable_native", true))
    }

    /** On the main screen an empty slot answers false and loads; a ready one shows the loading cover, the ad, and true on close. */
    @Test
    fun interstitialOnMainScreen() {
        awaitAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var closed: Boolean? = null
        showInterstitial(main, "inter_main") { closed = it }
        assertEquals(false, closed)
        closed = null
        showInterstitial(main, "inter_main") { closed = it }
        val cover = ShadowDialog.getLatestDialog()
        assertTrue(cover.isShowing && cover.findViewById<View>(R.id.tv_loading) != null)
        assertFalse(interstitialAd!!.slots["standin_inter_1"]!!.isReady())
        val ad = Robolectric.buildActivity(MaxInterstitialActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertNull(closed)
        ad.finish()
        assertEquals(true, closed)
        assertFalse(cover.isShowing)
    }

    /** The main screen's first resume finds nothing ready and loads; the next renders a unit through the binder's views, below the links. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun nativeOnMainScreen() {
        awaitAds()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val box = screen.get().binding.flNative
        assertEquals(0, box.childCount)
        screen.pause().resume()
        assertTrue(box.title()!!.startsWith("standin_native_"))
        assertNotNull(box.findViewById<ViewGroup>(R.id.media_content).getChildAt(0))
        assertEquals("Open", box.findViewById<TextView>(R.id.cta).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val links = screen.get().binding.tvLanguage
        assertTrue(links.height > 0 && box.top >= links.bottom)
    }

    /** The native pick rules: mode 1 by priority, 2 by weight, 3 weighted draw past units with no ad; none ready reloads, answers false; scene or ads off. */
    @Test
    fun nativeModesAndSwitches() {
        awaitAds()
        edit { slots().put("native", JSONObject("{mode:1,units:[{id:n1,priority:1,weight:1},{id:n2,priority:2,weight:0}]}")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val log = mutableListOf<String>()
        val callback = object : NativeAdEvents.LoadCallback {
            override fun onShown(shown: Boolean) { log += "shown $shown" }
            override fun onLoadResult(loaded: Boolean) { log += "loaded $loaded" }
        }
        fun show(mode: Int, vararg emptied: String) = FrameLayout(main).also {
            edit { slots().getJSONObject("native").put("mode", mode) }
            for (id in emptied) nativeAd!!.entries[id]!!.adapter.nativeAd = null
            showNative("native_main", it, R.layout.ad_native_main, callback)
        }
        assertEquals(listOf("n2", "n1", "n1", "n2", null), listOf(show(1), show(2), show(3), show(3, "n1"), show(3, "n1", "n2")).map { it.title() })
        assertTrue(nativeAd!!.entries.values.all { it.adapter.hasNativeAd() })
        edit { getJSONObject("default").put("native_main", false) }
        assertNull(show(1).title())
        edit { getJSONObject("default").put("ads", false) }
        assertEquals(View.GONE, show(1).visibility)
        assertEquals(List(4) { "shown true" } + List(2) { "loaded false" }, log)
    }

    /** The camera screen (a shadow back camera) loads a banner into flBannerT; with banner_camera off it stays empty. */
    @Test
    fun bannerOnCameraScreen() {
        awaitAds()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        with(shadowOf(chars)) {
            set(C.LENS_FACING, C.LENS_FACING_BACK)
            set(C.INFO_SUPPORTED_HARDWARE_LEVEL, C.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
            set(C.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(C.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(C.SENSOR_ORIENTATION, 90)
            set(C.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                for (w in listOf(1920, 1280, 640, 320)) for (f in 0x21..0x23) addOutputSize(f, Size(w, w * 3 / 4))
            }.build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", chars)
        val camera = { Robolectric.buildActivity(CameraActivity::class.java).setup().get().binding.flBannerT }
        assertTrue(camera().getChildAt(0) is MaxAdView)
        edit { getJSONObject("default").put("banner_camera", false) }
        assertEquals(0, camera().childCount)
        val provider = ProcessCameraProvider.getInstance(app).await()
        shadowOf(Looper.getMainLooper()).idle()
        provider.shutdownAsync().await()
    }

    /** CameraX's futures finish on posted work: waits (bounded) while moving the main looper's clock. */
    private fun <T> Future<T>.await(): T {
        for (i in 0 until 300) if (!isDone) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return get()
    }

    /** Caps refuse a unit past its show or click cap; revenue adds up per unit and in total in one store; the event bundle reaches Analytics. */
    @Test
    fun capsRevenueAndEvents() {
        awaitAds()
        edit { getJSONObject("ad_config").put("caps", JSONObject("{show:2,click:1}")) }
        AdCapping.recordShow("a")
        assertTrue(AdCapping.canLoad("a"))
        AdCapping.recordShow("a")
        AdCapping.recordClick("b")
        assertEquals(listOf(false, false, true), listOf("a", "b", "c").map { AdCapping.canLoad(it) })
        val sent = mutableListOf<AppEvent>()
        EventTracker.instance = object : EventTracker() {
            override fun addEvent(appEvent: AppEvent) { sent += appEvent }
        }
        val paid = object : MaxAd("u", "inter_main") { override fun getRevenue() = 0.25 }
        val listener = InterstitialRevenueListener(InterstitialAdSlot("u", 1, 4))
        listener.onAdRevenuePaid(paid)
        listener.onAdRevenuePaid(paid)
        NativeRevenueListener(NativeAdSlot("v", 2)).onAdRevenuePaid(paid)
        assertEquals(listOf("0.5", "0.75"), listOf("revenue_u", "revenue_total").map { AdManager.cache.prefs.getString(it, null) })
        val params = sent.last().toJson().getJSONObject("params")
        assertEquals("adRevenue v inter_main 0.25 Max", sent.last().name + listOf("ad_unit_id", "scene_alias", "revenue", "sdk").joinToString("") { " " + params.getString(it) })
    }
}

@RunWith(RobolectricTestRunner::class)
class AdNoConfigTest {
    companion object {
        @JvmStatic @BeforeClass
        fun noUrl() {
            resetAds()
            useUrl("")
        }
    }

    @After
    fun tearDown() = resetAds()

    /** Without a config URL: the screens run, interstitials answer false, nothing loads; odd bodies are dropped. */
    @Test
    fun withoutConfigNothingLoads() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var shown: Boolean? = null
        showInterstitial(main, "inter_main") { shown = it }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, shown)
        assertNull(AdSdkHolder.sdk)
        assertNull(interstitialAd)
        assertEquals(0, main.binding.flNative.childCount)
        assertEquals("", ConfigCache.load())
        val callback = ConfigCallback(ConfigResultListener { fail() })
        for (body in listOf(null, "{}", "<html>")) callback.onResponse(body)
        assertEquals("", ConfigCache.load())
    }
}
