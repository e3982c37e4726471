package tracking

import android.content.SharedPreferences
import ads.AdManager

/**
 * The ad layer's SharedPreferences (AdCache.prefs).
 */
object Prefs {
    @JvmStatic
    fun get(): SharedPreferences = AdManager.cache.prefs
}
