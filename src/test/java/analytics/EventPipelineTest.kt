/*
 * Drives App start, event upload and session tracking under Robolectric against a StandInServer,
 * whose URL reaches the app through the event.base.url system property. Robolectric creates the
 * App and runs its onCreate for each test, and resetStart afterwards clears Koin, the once-only
 * guards and the tracker and session singletons so the next start begins anew. The helpers turn
 * asynchronous work into checks: await polls a value, post waits for an uploaded body, drain waits
 * out an executor's queue, and attribution runs posted main-looper work.
 */
package analytics

import analytics.core.ActivityTracker
import analytics.core.EventTracker
import analytics.core.SessionManager
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import app.prefs.SharedPrefs
import app.prefs.SharedPrefsStore
import app.settings.AppSettings
import com.event.sdk.utils.EventHelper
import com.selvevex.seemoreglass.App
import core.ActivityCallbacks
import core.CallbacksRegistry
import eventguard.EventInitGuard
import languagelist.LanguageAdapter
import mediationguard.MediationInitGuard
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.StandInServer
import storage.Storage
import viewmodel.LanguageViewModel
import java.util.concurrent.ExecutorService

/** App start, event upload to the stand-in server and session reports, each from App.onCreate. */
@RunWith(RobolectricTestRunner::class)
class EventPipelineTest {
    companion object {
        lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StandInServer.start(0)
            // The property is set before the first test's App is created, so that App's uploads go
            // to this server.
            System.setProperty("event.base.url", server.url())
            resetStart()
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("event.base.url")
        }

        /** The once-only guards and singletons live on between tests; the next App.onCreate starts afresh. */
        fun resetStart() {
            stopKoin()
            CallbacksRegistry.registered.set(false)
            MediationInitGuard.started.set(false)
            EventInitGuard.started.set(false)
            // The old executors are shut down before their instances are dropped, so their queued
            // tasks stop instead of running beside the next test's instances.
            EventTracker.instance?.executor?.shutdownNow()
            EventTracker.instance = null
            SessionManager.instance?.executor?.shutdownNow()
            SessionManager.instance = null
            // The device id sits in EventHelper's static field did, and reflection sets it back to
            // null.
            ReflectionHelpers.setStaticField(EventHelper::class.java, "did", null)
        }
    }

    @After
    fun tearDown() {
        // blockedOrFailedBatchIsCachedAndResent points the property at a stopped server; restoring
        // it here covers the case where that test fails midway.
        System.setProperty("event.base.url", server.url())
        resetStart()
    }

    /**
     * Polls up to 100 times, 100 ms apart, and returns the first non-null result; about ten
     * seconds of nulls ends in an AssertionError.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(100) { get()?.let { return it }; Thread.sleep(100) }
        throw AssertionError("timed out")
    }

    private fun post(event: String) = JSONObject(await { server.posts.firstOrNull { it.contains("\"$event\"") } })

    /**
     * Each get blocks until the empty task has run, so on an executor that runs tasks in order,
     * the work queued before the call is done; the second round also covers work that those tasks
     * queued.
     */
    private fun drain(executor: ExecutorService) = repeat(2) { executor.submit {}.get() }

    /**
     * Runs the work posted to the main looper; in the first test, this step is what ends
     * EventHelper's blocked state and stores promo_source.
     */
    private fun attribution() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appStartsAndTracksInstallFbOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(Storage.store is SharedPrefsStore)
        assertNotNull(GlobalContext.get().get<LanguageAdapter>())
        assertNotNull(GlobalContext.get().get<LanguageViewModel>())
        // takeIf turns false into null, so await keeps polling until gaidRequested is set.
        await { AppSettings.gaidRequested.takeIf { it } }
        assertEquals("", EventHelper.getDid())
        assertTrue(EventHelper.isBlocked())
        attribution()
        assertFalse(EventHelper.isBlocked())
        assertTrue(SharedPrefs.get().preferences.contains("promo_source"))
        assertEquals("", EventHelper.getRequestParams().paramsMap["promo_campaign"])
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, tracker.ActivityTracker.currentActivity?.get())

        val facebook = ApplicationInfo().apply { packageName = "com.facebook.lite" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = facebook.packageName; applicationInfo = facebook })
        // With that package installed, the App starts twice more, and stopKoin before each start
        // lets Koin start again. The counts below show that three starts register each callbacks
        // object once and queue install_fb once.
        repeat(2) { stopKoin(); app.onCreate() }
        val callbacks = ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks")
        assertEquals(1, callbacks.count { it is ActivityCallbacks })
        assertEquals(1, callbacks.count { it is ActivityTracker })
        val queue = EventTracker.getInstance()
        drain(queue.executor)
        assertEquals(1, queue.collection.events.count { it.name == "install_fb" })
        assertTrue(AppSettings.uploadInstallFb)
    }

    @Test
    fun eventsReachServerWithParamsAndDeviceId() {
        attribution()
        EventHelper.setDid("did-7")
        // A new process: the SDK's statics start afresh and the id is not fetched again (gaidRequested).
        await { AppSettings.gaidRequested.takeIf { it } }
        // The reset drops did, the guards and the singletons before onCreate runs again, so did-7
        // still arriving in the body shows the id was kept outside those statics.
        resetStart()
        RuntimeEnvironment.getApplication().onCreate()
        attribution()
        EventTracker.getInstance().flushThreshold = 1
        Analytics.logEvent("shot", Bundle().apply { putInt("zoom", 3) })
        Analytics.logScreen("main_page")
        val body = post("main_page")
        assertEquals("did-7", body.getString("did"))
        assertEquals("", body.getJSONObject("params").getString("promo_source"))
        val events = body.getJSONArray("events")
        assertEquals("shot", events.getJSONObject(0).getString("name"))
        assertEquals("3", events.getJSONObject(0).getJSONObject("params").getString("zoom"))
    }

    @Test
    fun blockedOrFailedBatchIsCachedAndResent() {
        val tracker = EventTracker.getInstance().apply { flushPeriodSeconds = 0 }
        Analytics.logEvent("while_blocked")
        drain(tracker.executor)
        attribution()
        // Starting a server and then stopping it leaves a URL that no longer answers, so uploads
        // in this phase fail.
        val down = StandInServer.start(0)
        System.setProperty("event.base.url", down.url())
        down.stop()
        Analytics.logEvent("while_down")
        drain(tracker.executor)
        assertTrue(server.posts.none { it.contains("while_") })
        System.setProperty("event.base.url", server.url())
        Analytics.logEvent("back")
        val names = post("back").getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }
        // The one post to the live server carries both earlier events along with back; sorting
        // keeps the check independent of their order in the batch.
        assertEquals(listOf("back", "while_blocked", "while_down"), names.sorted())
    }

    @Test
    fun sessionEndedInBackgroundIsReported() {
        attribution()
        EventTracker.getInstance().flushPeriodSeconds = 0
        // With a timeout of 0, stopping the activity ends the session without a wait; the event's
        // screen is the simple name of the stopped activity class.
        SessionManager.getInstance().sessionTimeoutSeconds = 0
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        val event = post("session_end").getJSONArray("events").getJSONObject(0)
        assertEquals("Activity", event.getJSONObject("params").getString("screen"))
    }

    @Test
    fun resumeBeforeTimeoutKeepsSession() {
        val manager = SessionManager.getInstance()
        val controller = Robolectric.buildActivity(Activity::class.java).setup().pause()
        drain(manager.executor)
        // The task is read after the drain, so the end-of-session task that pause scheduled is
        // already set, and the resume must cancel it.
        val pending = manager.pendingTask
        controller.resume()
        assertTrue(pending.isCancelled)
        drain(manager.executor)
        drain(EventTracker.getInstance().executor)
        assertTrue(EventTracker.getInstance().collection.events.none { it.name == "session_end" })
    }
}
