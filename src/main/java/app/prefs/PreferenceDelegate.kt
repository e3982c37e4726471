package app.prefs

import storage.Storage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that reads and writes one key of Storage.store; default is returned until a
 * value has been stored.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return Storage.store.getPreference(key, default) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        Storage.store.setPreference(key, value)
    }
}
