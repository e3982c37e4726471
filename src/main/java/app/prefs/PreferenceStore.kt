package app.prefs

/**
 * Key-value store behind the preference delegates; value is both the default and the type selector.
 */
interface PreferenceStore {
    fun setPreference(name: String, value: Any?)

    fun getPreference(name: String, value: Any?): Any
}
