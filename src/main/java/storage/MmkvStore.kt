/*
 * Keeps preferences in MMKV, picking the typed encode or decode call from the runtime type of the
 * value; any other type, null included, is written through serialize as a string and read back
 * through deserialize.
 */
package storage

import app.prefs.PreferenceStore
import app.prefs.deserialize
import app.prefs.serialize
import com.tencent.mmkv.MMKV

/**
 * PreferenceStore on the default MMKV instance; MMKV.initialize must have succeeded first.
 */
class MmkvStore : PreferenceStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    override fun setPreference(name: String, value: Any?) {
        when (value) {
            is Int -> mmkv.encode(name, value)
            is String -> mmkv.encode(name, value)
            is Boolean -> mmkv.encode(name, value)
            is Float -> mmkv.encode(name, value)
            is Long -> mmkv.encode(name, value)
            // Other types are stored in their serialized string form
            else -> mmkv.encode(name, serialize(value))
        }
    }

    /**
     * The value passed in is the default and also chooses the decoder: getPreference("n", 5) gives
     * the stored Int, or 5 if none is stored. A null from decodeString or deserialize becomes the
     * empty string.
     */
    override fun getPreference(name: String, value: Any?): Any {
        return when (value) {
            is Int -> mmkv.decodeInt(name, value)
            is String -> mmkv.decodeString(name, value)
            is Boolean -> mmkv.decodeBool(name, value)
            is Float -> mmkv.decodeFloat(name, value)
            is Long -> mmkv.decodeLong(name, value)
            else -> mmkv.decodeString(name, serialize(value))?.let { deserialize(it) }
        } ?: ""
    }
}
