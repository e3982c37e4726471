/*
 * Checks that AppSettings values written through their property setters can be read back after
 * Storage.store is swapped for a new SharedPrefsStore, and that the store round-trips lists, null
 * and longs through the same preferences that SharedPrefs.get() exposes. The Koin global context
 * is stopped after each test, so no context is left over for the next one.
 */
package app.settings

import app.prefs.SharedPrefs
import app.prefs.SharedPrefsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import storage.Storage

/** Settings go through their PreferenceDelegate to Storage.store (SharedPrefsStore here, as App chose). */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun settingsReadBackAfterRestart() {
        // The defaults are asserted before any write, so this relies on Robolectric giving each
        // test empty preferences.
        assertEquals("zh_", AppSettings.language)
        // The position is read with call syntax but assigned as a property further down, so both
        // forms must keep working.
        assertEquals(-1, AppSettings.currentLanguagePosition())
        assertEquals(false, AppSettings.isShownGuide)
        AppSettings.language = "fr"
        AppSettings.currentLanguagePosition = 4
        AppSettings.isShownGuide = true
        AppSettings.isConfirmEva = true
        AppSettings.uploadInstallFb = true
        AppSettings.promoCampaign = "spring"
        // a restart opens a new store over the same preferences
        Storage.store = SharedPrefsStore()
        assertEquals("fr", AppSettings.language)
        assertEquals(4, AppSettings.currentLanguagePosition())
        assertEquals(listOf(true, true, true), listOf(AppSettings.isShownGuide, AppSettings.isConfirmEva, AppSettings.uploadInstallFb))
        assertEquals("spring", AppSettings.promoCampaign)
        // Reading the raw preferences pins the key names the delegates write under; renaming a key
        // in AppSettings makes these asserts fail.
        val prefs = SharedPrefs.get().preferences
        assertEquals("fr", prefs.getString("config_current_language", null))
        // The default 0 differs from AppSettings' own -1, so a missing key cannot pass as 4.
        assertEquals(4, prefs.getInt("config_current_language_position", 0))
        assertEquals("spring", prefs.getString("promo_campaign", null))
    }

    @Test
    fun otherTypesAreSerialized() {
        val store = Storage.store
        assertEquals(arrayListOf("x"), store.getPreference("sizes", arrayListOf("x")))
        store.setPreference("sizes", arrayListOf("a", "b"))
        // A new store reading the list shows it was serialized into the preferences, not kept in
        // memory.
        assertEquals(arrayListOf("a", "b"), SharedPrefsStore().getPreference("sizes", arrayListOf<String>()))
        store.setPreference("none", null)
        // A stored null reads back as an empty string rather than null.
        assertEquals("", store.getPreference("none", null))
        store.setPreference("time", 5L)
        assertEquals(5L, store.getPreference("time", 0L))
    }
}
