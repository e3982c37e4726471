package admanager

import adsdk.AdConfigStore

/**
 * Remote on/off switches, read from the "default" section of the cached config.
 */
object FeatureFlags {
    /**
     * [default] when the config does not name [key] (or none is cached).
     */
    @JvmStatic
    fun isEnabled(key: String, default: Boolean = false): Boolean =
        AdConfigStore.root().optJSONObject("default")?.optBoolean(key, default) ?: default
}
