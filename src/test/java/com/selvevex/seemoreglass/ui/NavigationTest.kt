package com.selvevex.seemoreglass.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.settings.AppSettings
import com.blankj.utilcode.util.UtilsTransActivity
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import com.selvevex.seemoreglass.ui.camera.CameraActivity
import com.selvevex.seemoreglass.ui.guide.Guide1Activity
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity
import com.selvevex.seemoreglass.ui.main.MainActivity
import com.selvevex.seemoreglass.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.MainDialog

class NavigationTest : ScreenCase() {

    /** Guides 1 to 4 in French: translated titles, Next after 1.5 s leading to the next guide; guide 4's Start shows inter_guide4, opens the main page and marks the guides shown. */
    @Test
    fun guidesLeadToMainPage() {
        AppSettings.language = "fr_"
        val titles = listOf("Zoom avant Zoom arrière", "Tournage", "Économisez à tout moment", "Essayez-le maintenant!")
        var intent = Intent(app, Guide1Activity::class.java)
        for (title in titles) {
            @Suppress("UNCHECKED_CAST")
            val guide = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            val next = guide.findViewById<View>(R.id.btn_next)
            assertEquals(title, guide.findViewById<TextView>(R.id.tv_title).text.toString())
            idle(1_000)
            assertEquals(View.INVISIBLE, next.visibility)
            idle(600)
            assertFalse(AppSettings.isShownGuide)
            next.performClick()
            assertTrue(guide.isFinishing)
            intent = next()!!
        }
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue("InterADTrigger/inter_guide4" in events)
        assertTrue(AppSettings.isShownGuide)
    }

    /** Main page: texts translated again on resume; Start shows inter_main, then the permission page or, once granted, the camera; Language the language page; Policy the web page; Rate us the dialog. */
    @Test
    fun mainPageButtons() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val b = controller.get().binding
        assertEquals("START", b.tvStart.text.toString())
        AppSettings.language = "fr_"
        controller.pause().resume()
        assertEquals(listOf("DÉBUT", "Langue", "Évaluez nous", "Politique"), listOf(b.tvStart, b.tvLanguage, b.tvRateUs, b.tvPolicy).map { it.text.toString() })
        b.btnStart.performClick()
        assertTrue("InterADTrigger/inter_main" in events)
        started(AuthorizationActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        b.btnStart.performClick()
        started(CameraActivity::class.java)
        events.clear()
        b.tvLanguage.performClick()
        assertTrue("InterADTrigger/inter_main" in events)
        started(SelectLanguageActivity::class.java)
        b.tvPolicy.performClick()
        started(WebActivity::class.java)
        b.tvRateUs.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is MainDialog && it.isShowing })
    }

    /** Permission page: the switch asks through the request activity; denial unchecks it and hides Next; a grant checks it, covers the ad and shows Next after 1.5 s; once granted no request is made; Next shows inter_authorize and opens the main page. */
    @Test
    fun permissionPage() {
        val auth = open(AuthorizationActivity::class.java)
        val b = auth.binding
        assertEquals("Permission", b.tvTitle.text.toString())
        assertEquals("Allow access", b.tvAllowAccess.text.toString())
        fun answer(granted: Boolean) {
            b.switchAccess.performClick()
            val request = open(UtilsTransActivity::class.java, started(UtilsTransActivity::class.java))
            assertEquals(Manifest.permission.CAMERA, shadowOf(request).lastRequestedPermission.requestedPermissions.single())
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next()!!.action)
            if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            request.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(if (granted) 0 else -1))
            assertTrue(request.isFinishing)
            assertEquals(granted, b.switchAccess.isChecked)
        }
        answer(false)
        assertEquals(View.GONE, b.btnNext.visibility)
        answer(true)
        assertEquals(View.VISIBLE, b.flPlaceholder.visibility)
        assertEquals("Loading", b.layoutLoading.tvLoading.text.toString())
        idle(1_000)
        assertEquals(View.INVISIBLE, b.btnNext.visibility)
        idle(600)
        assertEquals(View.VISIBLE, b.btnNext.visibility)
        assertEquals(View.GONE, b.flPlaceholder.visibility)
        b.switchAccess.performClick()
        assertNull(next())
        assertTrue(b.switchAccess.isChecked)
        b.btnNext.performClick()
        assertTrue("InterADTrigger/inter_authorize" in events)
        started(MainActivity::class.java)
        assertTrue(auth.isFinishing)
    }
}
