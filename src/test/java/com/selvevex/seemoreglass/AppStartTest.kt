/*
 * Boots the Application that Robolectric builds from the manifest and resolves the launcher
 * activity from the package's launch intent. It then runs the main looper forward in virtual time
 * until the splash timer has fired, and expects a single started screen: the language page with
 * can_back false, while the splash finishes.
 */
package com.selvevex.seemoreglass

import android.app.Activity
import android.os.Looper
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the manifest declares it and walks it until the splash leaves (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun manifestStartsAppAndSplashLeavesOnce() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // The launcher is taken from the launch intent rather than a fixed class, so changing the
        // launcher activity in the manifest is still covered.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("start: ${app.javaClass.name} -> ${launcher.name}")

        // Nine virtual seconds leave a margin past the splash wait; nothing sleeps in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        val next = shadowOf(app).nextStartedActivity
        println("splash left for: ${next?.component?.className}")
        assertEquals(SelectLanguageActivity::class.java.name, next.component!!.className)
        assertEquals(false, next.getBooleanExtra("can_back", true))
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes each intent it returns, so a second null poll proves the
        // splash started nothing else.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
