/*
 * Base class for the Robolectric screen tests; it swaps the global EventTracker.instance for a
 * recorder before each test and restores it afterwards. After each test it also shuts down the
 * recorder's executor and stops Koin. The helpers move the main looper's virtual clock, build
 * activities through the full setup lifecycle, and read started intents from Robolectric's queue,
 * where each read consumes one intent.
 */
package com.selvevex.seemoreglass.ui

import ads.loader.interstitialAd
import ads.loader.nativeAd
import ads.loader.openInterstitialAd
import ads.max.AdSdkHolder
import analytics.core.EventTracker
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.event.sdk.model.AppEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared setup of the screen tests: ads start unloaded, and every analytics event is kept as
 * "name/scene" in [events].
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenCase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val events = mutableListOf<String>()
    private val tracker = object : EventTracker() {
        override fun addEvent(appEvent: AppEvent) {
            // optString returns an empty string when params has no scene, so such an event is kept
            // as "name/"; tests rely on that form when asserting a click event was not sent.
            events += appEvent.name + "/" + appEvent.toJson().getJSONObject("params").optString("scene")
        }
    }
    /**
     * Holds the tracker that was installed before the test, because EventTracker.instance is
     * global and would otherwise keep the recorder for later tests.
     */
    private var previous: EventTracker? = null

    @Before
    fun recordEvents() {
        AdSdkHolder.initialized = false
        openInterstitialAd = null
        interstitialAd = null
        nativeAd = null
        // The old instance must be saved before it is overwritten, or reset would restore the
        // recorder itself.
        previous = EventTracker.instance
        EventTracker.instance = tracker
    }

    @After
    fun reset() {
        EventTracker.instance = previous
        // Shuts down the executor the recorder inherits, so its threads do not accumulate across
        // tests.
        tracker.executor.shutdown()
        GlobalContext.stopKoin()
    }

    /**
     * With the default 0, only tasks already due run and the clock does not move.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup() drives the activity through create, start, post-create and resume and makes it
     * visible.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Returns null once no started intent is left.
     */
    fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** Asserts the next started screen is [cls] and returns its intent. */
    fun started(cls: Class<*>): Intent = next()!!.also { assertEquals(cls.name, it.component?.className) }

    fun back(activity: Activity) {
        // Both DOWN and UP are sent because the activity treats back as pressed on key up.
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }

    /** Taps the middle of [view] through the window, so whatever lies on top takes the tap. */
    fun tap(activity: Activity, view: View) {
        // The location in the window plus half the size gives the centre in window coordinates,
        // which is what dispatchTouchEvent on the activity expects.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // A zero width means the view was never laid out, and the tap would land on its corner.
        assertTrue(view.width > 0)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle() // a tap's click is posted

    }
}
