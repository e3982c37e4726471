/*
 * Robolectric tests of MainThreadHandler's coroutine dispatcher and of MaterialButtonHelper. The
 * dispatcher test drives the paused main looper by hand, so launched blocks, delay resumptions and
 * invokeOnTimeout callbacks run only when the test idles the looper, which lets it check order and
 * removal. The button test configures stroke, tint, ripple, elevation and inset on the helper,
 * then reads back the RippleDrawable it installs as the button background and the shape drawables
 * it keeps. stopKoin runs after each test so no Koin context carries over into the next one.
 */
package internals

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import app.mainthread.MainThreadHandler
import app.material.button.MaterialButtonHelper
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext

/** The main-looper dispatcher and the MaterialButton background helper. */
@RunWith(RobolectricTestRunner::class)
class MainThreadAndButtonTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun dispatcherRunsBlocksOnMainLooperAndDisposeRemovesPendingPost() {
        val looper = shadowOf(Looper.getMainLooper())
        // mainDispatcher is nullable; the !! makes the test fail at once if it was never created.
        val dispatcher = MainThreadHandler.mainDispatcher!!
        val steps = mutableListOf<String>()
        CoroutineScope(dispatcher).launch {
            steps += "ran on main " + (Looper.myLooper() == Looper.getMainLooper())
            delay(500)
            steps += "resumed"
        }
        // launch only posts the block to the main looper, so nothing has run until the looper is
        // idled.
        assertTrue(steps.isEmpty())
        looper.idle()
        assertEquals(listOf("ran on main true"), steps)
        // delay(500) schedules the resumption 500 ms ahead on the looper's clock, so advancing
        // that clock by exactly 500 ms runs the rest of the block.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("ran on main true", "resumed"), steps)
        // Robolectric runs the test on the main looper's thread, so the immediate variant reports
        // that no dispatch is needed.
        assertFalse(dispatcher.immediate.isDispatchNeeded(EmptyCoroutineContext))

        var kept = false
        var disposed = false
        dispatcher.invokeOnTimeout(1000, Runnable { kept = true }, EmptyCoroutineContext)
        // dispose() on the returned handle removes the pending post before its 1000 ms pass, so
        // during the 2-second idle only the first runnable fires.
        dispatcher.invokeOnTimeout(1000, Runnable { disposed = true }, EmptyCoroutineContext).dispose()
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(kept)
        assertFalse(disposed)
    }

    @Test
    fun helperBuildsAndUpdatesButtonBackground() {
        // MaterialButton resolves Material theme attributes when it is built, so it needs a
        // context carrying a MaterialComponents theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val button = MaterialButton(context)
        val helper = MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(8f).build())
        helper.strokeWidth = 3
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        helper.backgroundTintList = ColorStateList.valueOf(Color.BLUE)
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN)
        helper.elevation = 4
        helper.insetLeft = 2
        // Vertical padding 12/12 is the baseline that updatePadding(6, 4) works from.
        button.setPadding(0, 12, 0, 12)
        helper.updatePadding(6, 4)

        val ripple = button.background as RippleDrawable
        assertSame(ripple, helper.backgroundLayer)
        val padding = Rect().also { (ripple.getDrawable(0) as InsetDrawable).getPadding(it) }
        // Worked numbers: left inset 2 plus top 6 and bottom 4 show up as the inset drawable's
        // padding Rect(2, 6, 0, 4), and the button padding becomes 12 + 6 = 18 on top and 12 + 4 =
        // 16 at the bottom.
        assertEquals(Rect(2, 6, 0, 4), padding)
        assertEquals(listOf(18, 16), listOf(button.paddingTop, button.paddingBottom))
        val background = helper.backgroundDrawable!!
        assertEquals(3f, background.strokeWidth)
        assertEquals(4f, background.elevation)
        // While the button is unchecked, the secondary drawable's stroke colour is 0, fully
        // transparent.
        assertEquals(0, helper.secondaryDrawable!!.strokeColor!!.defaultColor)

        val round = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build()
        // One call passes the new shape to the background, secondary and mask drawables alike, as
        // the three assertSame checks show.
        helper.setShapeAppearance(round)
        assertSame(round, background.shapeAppearanceModel)
        assertSame(round, helper.secondaryDrawable!!.shapeAppearanceModel)
        assertSame(round, helper.maskDrawable!!.shapeAppearanceModel)

        helper.checked = true
        helper.strokeWidth = 5
        // After checked is set, updateTintAndStroke applies the new stroke width 5 and gives the
        // secondary stroke the theme's colorSurface.
        helper.updateTintAndStroke()
        assertEquals(5f, background.strokeWidth)
        assertEquals(MaterialColors.getColor(button, R.attr.colorSurface),
            helper.secondaryDrawable!!.strokeColor!!.defaultColor)
    }
}
