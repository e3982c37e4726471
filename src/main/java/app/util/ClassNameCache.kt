/*
 * Memoizes JVM class names per KClass in a concurrent map; threads racing on a miss each compute
 * and store the same name.
 */
package app.util

import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {
    @JvmField
    val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

    @JvmStatic
    fun getClassName(clazz: KClass<*>): String {
        var name = cache[clazz]
        if (name == null) {
            name = clazz.java.name
            cache[clazz] = name
        }
        return name
    }
}
