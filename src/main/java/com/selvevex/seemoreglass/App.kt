/*
 * Sets up process-wide services when the application starts: a key-value store, logging,
 * dependency injection, event reporting, activity lifecycle callbacks, an ad manager driven by a
 * remote config, and a mediation SDK. Each third-party start sits behind an atomic guard flag, so
 * a repeated onCreate in the same process skips it. The companion holds the instance so code
 * without a Context can still reach the application context. That is only valid once onCreate has
 * assigned it. Storage.store is the first service assigned in onCreate.
 */
package com.selvevex.seemoreglass

import adguard.AdInitGuard
import ads.AdCache
import ads.AdConfig
import ads.AdManager
import ads.AdErrorLogger
import ads.AdRetry
import ads.AdTiming
import ads.ConfigCache
import ads.ConfigCallback
import ads.ConfigRequest
import ads.ConfigResultListener
import ads.ConfigService
import ads.StartAdsOnConfig
import ads.max.SdkCreateTask
import analytics.Analytics
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.event.sdk.model.InitParams
import com.event.sdk.utils.EventHelper
import com.tencent.mmkv.MMKV
import core.ActivityCallbacks
import core.CallbacksRegistry
import core.StringDecoder
import eventguard.EventInitGuard
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mediation.MediationConfig
import mediation.MediationError
import mediationguard.MediationInitGuard
import mediationsdk.MediationSdk
import app.prefs.SharedPrefsStore
import app.settings.AppSettings
import app.tracking.AdvertisingIdFetcher
import app.tracking.AttributionListener
import app.tracking.KoinInitializer
import storage.MmkvStore
import storage.Storage
import org.koin.core.context.startKoin

class App : Application() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws, because Delegates.notNull holds no value
         * until set; only this class can write it.
         */
        var instance: App by Delegates.notNull()
            private set

        fun appContext(): Context = instance.applicationContext
    }

    override fun onCreate() {
        // Assigned before super.onCreate so anything reached from the superclass call can already
        // use appContext().
        instance = this

        super.onCreate()

        // MMKV needs its native library; another store is used when it can't be loaded
        try {
            MMKV.initialize(this, applicationInfo.dataDir + "")
            Storage.store = MmkvStore()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
            Storage.store = SharedPrefsStore()
        } catch (e: Exception) {
            e.printStackTrace()
            Storage.store = SharedPrefsStore()
        }

        Storage.appContext = applicationContext

        val formatBuilder = PrettyFormatStrategy.newBuilder()
        Logger.addLogAdapter(AndroidLogAdapter(formatBuilder.build()))

        MultiDex.install(this)

        // start Koin; only one application may be started
        val appDeclaration = KoinInitializer(this)
        startKoin(appDeclaration)

        InitParams
            .Builder()
                .setBaseUrl(StringDecoder.decode(""))
                .setSecretKey(StringDecoder.decode(""))
                .setIsShowLog(false)
            .build()
            .run {
                // getAndSet returns the old value, so only the caller that flips the flag from
                // false to true runs EventHelper.init; later callers see true and skip it.
                if (!EventInitGuard.started.getAndSet(true)) {
                    EventHelper.init(this)
                }
            }

        // Called on every start, whether or not init ran above.
        EventHelper.setBlocked(true)

        // Runs on the IO dispatcher in GlobalScope, so onCreate does not wait for it and the job
        // is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) { AdvertisingIdFetcher.fetch() }

        // start our activity listeners:
        if (CallbacksRegistry.registered.compareAndSet(false, true)) {
            registerActivityLifecycleCallbacks(ActivityCallbacks())
        }

        val adConfigBuilder = AdConfig.Builder()
        adConfigBuilder.adUnit = StringDecoder.decode("")
        adConfigBuilder.appKey = StringDecoder.decode("")
        adConfigBuilder.region = ""
        adConfigBuilder.extra = ""
        adConfigBuilder.testMode = false
        val adConfig = AdConfig(adConfigBuilder, null)
        val adListener = AdErrorLogger()
        // Everything inside runs only for the first caller; the AdManager fields are assigned
        // before the create task is submitted, and that task is given AdManager.application.
        if (!AdInitGuard.started.getAndSet(true)) {
            AdManager.application = this
            AdManager.config = adConfig
            AdManager.cache = AdCache(this)
            AdManager.listener = adListener
            com.facebook.internal.e.g().submit(SdkCreateTask(AdManager.application, 1))

            // request the remote ad config; ads start at once when one is already cached
            val empty = ConfigCache.load().isEmpty()
            val resultCallback = StartAdsOnConfig(empty, this)
            val resultListener = ConfigResultListener(resultCallback)
            val query = mapOf("keys" to "ad_config,default")
            val configService = ConfigService(AdManager.application)
            val configCallback = ConfigCallback(resultListener)
            // The request is handed to an executor, so AdManager.start below can run before any
            // response arrives.
            com.facebook.internal.e.g().submit(ConfigRequest(configService, query, configCallback))
            if (!empty) {
                AdManager.start(this)
            }
        }
        // These timing values are set on every start, outside the guard above.
        AdTiming.initialDelay = 0
        AdTiming.interval = 2000
        AdTiming.offset = 0
        AdRetry.delayMillis = 2000L

        val mediationConfigBuilder = MediationConfig.Builder()
        mediationConfigBuilder.appId = StringDecoder.decode("")
        mediationConfigBuilder.appKey = StringDecoder.decode("")
        mediationConfigBuilder.testMode = false
        val mediationConfig = MediationConfig(mediationConfigBuilder)
        val mediationListener = AttributionListener(this)
        // Same once-only guard. A failure while starting is reported as a MediationError through
        // the listener, if it was set, instead of crashing onCreate.
        if (!MediationInitGuard.started.getAndSet(true)) {
            try {
                MediationSdk.application = this
                MediationSdk.config = mediationConfig
                MediationSdk.listener = mediationListener
                Analytics.prepare()
                MediationSdk.start()
            } catch (e: Exception) {
                e.printStackTrace()
                MediationSdk.listener?.onError(MediationError())
            }
        }

        // A non-null package info means that package is installed, and either of the two counts.
        if (com.blankj.utilcode.util.AppUtils.getPackageInfo("com.facebook.katana") != null
            || com.blankj.utilcode.util.AppUtils.getPackageInfo("com.facebook.lite") != null
        ) {
            // The persisted flag makes the event go out once per install, not on each launch.
            if (!AppSettings.uploadInstallFb) {
                Analytics.logEvent("install_fb")
                AppSettings.uploadInstallFb = true
            }
        }
    }
}
