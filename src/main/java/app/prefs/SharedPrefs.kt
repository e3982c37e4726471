/*
 * Wraps one private SharedPreferences file whose name is the package name followed by
 * "_preferences".
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import storage.Storage

/**
 * The app's SharedPreferences file, opened on Storage.appContext.
 */
class SharedPrefs(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    companion object {
        // Each call builds a new wrapper around the same file.
        @JvmStatic
        fun get(): SharedPrefs = SharedPrefs(Storage.appContext)
    }
}
