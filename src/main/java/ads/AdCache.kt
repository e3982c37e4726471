package ads

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The ad layer's local store: prefs keeps the cached config and revenue totals, caps the
 * per-day show and click counts.
 */
class AdCache(application: Application) {
    val prefs: SharedPreferences = application.getSharedPreferences("ad_cache", Context.MODE_PRIVATE)
    val caps: SharedPreferences = application.getSharedPreferences("ad_caps", Context.MODE_PRIVATE)
}
