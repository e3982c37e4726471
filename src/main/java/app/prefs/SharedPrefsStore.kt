/*
 * Reads and writes named preferences through the SharedPrefs instance, picking the accessor from
 * the runtime type of the value. Int, String, Boolean, Float and Long get native typed entries,
 * and every other value is passed through serialize and stored as a string.
 */
package app.prefs

class SharedPrefsStore : PreferenceStore {

    override fun setPreference(name: String, value: Any?) {
        val sp = SharedPrefs.get().preferences

        when (value) {
            is Int -> sp.edit().putInt(name, value).apply()
            is String -> sp.edit().putString(name, value).apply()
            is Boolean -> sp.edit().putBoolean(name, value).apply()
            is Float -> sp.edit().putFloat(name, value).apply()
            is Long -> sp.edit().putLong(name, value).apply()
            else -> {
                // Other types are stored in their serialized string form
                val serialized = serialize(value)
                sp.edit().putString(name, serialized).apply()
            }
        }
    }

    /**
     * The value argument both selects the accessor and is the default returned when the name is
     * absent, and a null result becomes an empty string.
     */
    override fun getPreference(name: String, value: Any?): Any {
        val sp = SharedPrefs.get().preferences

        return when (value) {
            is Int -> sp.getInt(name, value)
            is String -> sp.getString(name, value)
            is Float -> sp.getFloat(name, value)
            is Boolean -> sp.getBoolean(name, value)
            is Long -> sp.getLong(name, value)
            else -> {
                // The serialized default is what is read back when the name is missing, so a
                // missing name still goes through deserialize.
                val serialized  = serialize(value)
                val pref = sp.getString(name, serialized)
                pref?.let { deserialize(it) } ?: ""
            }
        } ?: ""
    }
}
