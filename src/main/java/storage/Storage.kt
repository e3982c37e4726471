package storage

import android.content.Context
import app.prefs.PreferenceStore

/**
 * Holds the preference store chosen at start (MMKV, or SharedPreferences when MMKV can't load) and
 * the application context.
 */
object Storage {
    lateinit var store: PreferenceStore

    @JvmStatic
    lateinit var appContext: Context
}
