/*
 * Drives the rate dialog opened from the main page and the policy WebActivity. The local rate
 * helper reopens the dialog each time, finds its RatingView by child position, and sends one
 * DOWN/UP pair to a single star. The three calls then cover the store intent, the thank-you toast
 * and, after Robolectric is told to refuse unresolvable intents, the no-market toast. The WebView
 * test hands a hand-built request to the page's own WebViewClient.
 */
package com.selvevex.seemoreglass.ui

import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import app.dialog.PromptDialog
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.main.MainActivity
import com.selvevex.seemoreglass.ui.web.WebActivity
import com.selvevex.seemoreglass.widget.RatingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RateDialogAndWebTest : ScreenCase() {

    /** Rate us: five stars appear; a touched star sets the score and the dialog closes; four stars open the store page, two show the thank-you text, and with no market the no-market text shows. PromptDialog's button closes it. */
    @Test
    fun rateDialog() {
        val main = open(MainActivity::class.java)
        fun rate(star: Int) {
            main.binding.tvRateUs.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The cast depends on the dialog layout order: the third child of the content root's
            // first child; reordering that layout breaks it.
            val stars = (dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2) as RatingView
            // One virtual second passes before the stars are checked, since they are only expected
            // to be shown after that delay.
            idle(1_000)
            assertTrue((0 until 5).all { stars.getChildAt(it).isShown })
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                stars.getChildAt(star).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            }
            idle(500)
            // Child indexes are zero-based, so the score is one more: rate(3) expects 4 and
            // rate(1) expects 2.
            assertEquals(star + 1, stars.score)
            assertFalse(dialog.isShowing)
        }
        rate(3)
        assertEquals("market://details?id=com.selvevex.seemoreglass", next()!!.dataString)
        assertTrue(AppSettings.isConfirmEva)
        rate(1)
        assertEquals("Success,Thank you for your rate", ShadowToast.getTextOfLatestToast())
        // From here on, Robolectric refuses to start intents that no activity resolves, so the
        // store intent fails and the fallback toast is expected.
        shadowOf(app).checkActivities(true)
        // Index 4 is the fifth star, which takes the same store path as four stars but now hits
        // the refusal.
        rate(4)
        assertEquals("You don't have an app market installed, not even a browser!", ShadowToast.getTextOfLatestToast())
        val prompt = PromptDialog(main, "Please restart to apply the update", "RESTART")
        prompt.show()
        (prompt.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertFalse(prompt.isShowing)
    }

    /** Policy page: loads its URL and keeps a followed link inside its WebView. */
    @Test
    fun policyPageKeepsLinksInside() {
        val webView = open(WebActivity::class.java).binding.webView
        assertEquals("https://site.example/home", shadowOf(webView).lastLoadedUrl)
        val link = Uri.parse("https://site.example/terms")
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the client handled the link itself, and the next assert shows it
        // loaded the link into the same WebView.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, request))
        assertEquals(link.toString(), shadowOf(webView).lastLoadedUrl)
    }
}
