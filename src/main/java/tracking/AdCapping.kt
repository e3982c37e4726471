package tracking

import ads.AdManager
import android.text.format.DateUtils
import adsdk.AdConfigStore

/**
 * Counts shows and clicks per ad unit for the current day and refuses loads once a unit has
 * reached the config's caps ("show"/"click"; a missing or 0 cap means none).
 */
object AdCapping {
    @JvmStatic
    fun canLoad(adUnitId: String): Boolean {
        val caps = AdConfigStore.caps()
        val show = caps.optInt("show")
        val click = caps.optInt("click")
        return (show <= 0 || count("show_", adUnitId) < show) && (click <= 0 || count("click_", adUnitId) < click)
    }

    @JvmStatic
    fun recordShow(adUnitId: String) = add("show_", adUnitId)

    @JvmStatic
    fun recordClick(adUnitId: String) = add("click_", adUnitId)

    private fun today() = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS

    private fun count(kind: String, adUnitId: String): Int {
        val caps = AdManager.cache.caps
        return if (caps.getLong("day", -1L) == today()) caps.getInt(kind + adUnitId, 0) else 0
    }

    // A new day clears the counts of the day before.
    private fun add(kind: String, adUnitId: String) {
        val caps = AdManager.cache.caps
        val n = count(kind, adUnitId) + 1
        if (caps.getLong("day", -1L) != today()) caps.edit().clear().putLong("day", today()).apply()
        caps.edit().putInt(kind + adUnitId, n).apply()
    }
}
