package ads

import android.app.Application
import android.content.Context
import ads.max.AdSdkHolder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

/**
 * Owner of the ad layer: App hands it the settings, and [start] starts the MAX SDK once a
 * remote ad config is at hand (cached at launch, or just fetched).
 */
object AdManager {
    lateinit var application: Application
    lateinit var config: AdConfig
    lateinit var cache: AdCache
    var listener: Listener? = null

    /**
     * App-level sink for the ad layer's errors.
     */
    interface Listener {
        fun onError(e: Throwable)
    }

    /**
     * Sets AdSdkHolder.sdk first, because the loaders wait only on AdSdkHolder.initialized and the
     * slots then need the handle; the initialization callback sets that flag.
     */
    @JvmStatic
    fun start(context: Context) {
        val sdk = AppLovinSdk.getInstance(config.appKey, AppLovinSdkSettings(context), context)
        AdSdkHolder.sdk = sdk
        sdk.initializeSdk(androidx.camera.core.internal.a_2.d)
    }
}
