package com.selvevex.seemoreglass.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.guide.Guide1Activity
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity
import com.selvevex.seemoreglass.ui.main.MainActivity
import com.selvevex.seemoreglass.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import splash.AdLoadedCallback

class SplashAndLanguageTest : ScreenCase() {

    /** First run: logo and progress show, back is ignored, and after 8 s the splash leaves once, for the language page without back. */
    @Test
    fun splashLeavesOnceForLanguagePage() {
        val splash = open(SplashActivity::class.java)
        assertEquals(View.VISIBLE, splash.binding.imageView.visibility)
        back(splash)
        idle(7_000)
        assertFalse(splash.isFinishing)
        assertNull(next())
        assertEquals(View.VISIBLE, splash.binding.progressBar.visibility)
        idle(1_500)
        assertFalse(started(SelectLanguageActivity::class.java).getBooleanExtra("can_back", true))
        assertTrue(splash.isFinishing)
        AdLoadedCallback(splash)(true) // an open ad loading late does not leave again
        assertNull(next())
    }

    /** Later runs: a loaded open ad ends the wait at once (guides not shown yet: guide 1, and the timer adds nothing); once the guides were shown the timer leads to the main page. */
    @Test
    fun splashLaterRuns() {
        AppSettings.currentLanguagePosition = 0
        AdLoadedCallback(open(SplashActivity::class.java))(true)
        started(Guide1Activity::class.java)
        idle(9_000)
        assertNull(next())
        AppSettings.isShownGuide = true
        open(SplashActivity::class.java)
        idle(8_500)
        started(MainActivity::class.java)
    }

    /** First run: the languages fill a two-column grid; Next's stand-in takes taps and back is swallowed until a choice; the choice is saved, translates the page, Next appears after 1.5 s and goes through inter_language to guide 1. */
    @Test
    fun languagePageFirstRun() {
        val lang = open(SelectLanguageActivity::class.java, Intent(app, SelectLanguageActivity::class.java).putExtra("can_back", false))
        val b = lang.binding
        assertEquals(2, (b.rvLanguage.layoutManager as GridLayoutManager).spanCount)
        assertEquals(6, b.rvLanguage.adapter!!.itemCount)
        assertEquals("Language", b.tvTitle.text.toString())
        tap(lang, b.btnNext)
        back(lang)
        assertFalse(lang.isFinishing)
        assertNull(next())
        assertFalse("LanguagePageClick/" in events)
        b.rvLanguage.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("fr_", AppSettings.language)
        assertEquals(2, AppSettings.currentLanguagePosition())
        assertEquals("Langue", b.tvTitle.text.toString())
        assertEquals("Chargement", b.layoutLoading.tvLoading.text.toString())
        idle(1_000)
        assertEquals(View.VISIBLE, b.btnNextHidden.visibility)
        idle(600)
        assertEquals(View.GONE, b.btnNextHidden.visibility)
        assertEquals(View.GONE, b.flPlaceholder.visibility)
        tap(lang, b.btnNext)
        assertTrue("InterADTrigger/inter_language" in events)
        started(Guide1Activity::class.java)
        assertTrue(lang.isFinishing)
    }

    /** Opened again from the main page: the saved choice is marked with Next ready; another choice translates without a new wait; back works; Next just closes the page. */
    @Test
    fun languagePageLaterRun() {
        AppSettings.currentLanguagePosition = 1
        AppSettings.language = "es_"
        AppSettings.isShownGuide = true
        val first = open(SelectLanguageActivity::class.java)
        back(first)
        assertTrue(first.isFinishing)
        val lang = open(SelectLanguageActivity::class.java)
        val b = lang.binding
        assertEquals(View.GONE, b.btnNextHidden.visibility)
        assertEquals(1, lang.adapter.selectedPosition)
        assertEquals("Idioma", b.tvTitle.text.toString())
        b.rvLanguage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Language", b.tvTitle.text.toString())
        assertEquals(View.GONE, b.flPlaceholder.visibility)
        tap(lang, b.btnNext)
        assertTrue(lang.isFinishing)
        assertNull(next())
    }
}
