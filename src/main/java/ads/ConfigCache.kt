package ads

/**
 * The last remote ad config received, as its JSON text; "" when none has arrived yet.
 */
object ConfigCache {
    fun load(): String = AdManager.cache.prefs.getString("ad_config", "") ?: ""

    fun save(json: String) {
        AdManager.cache.prefs.edit().putString("ad_config", json).apply()
    }
}
