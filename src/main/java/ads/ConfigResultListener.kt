package ads

import adsdk.AdConfigStore

/**
 * Stores a fetched config, then runs the callback given by App (which starts ads when none was
 * cached at launch).
 */
class ConfigResultListener(private val callback: Runnable) {
    fun onConfig(json: String) {
        ConfigCache.save(json)
        AdConfigStore.reset()
        callback.run()
    }
}
