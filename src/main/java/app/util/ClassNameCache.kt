package app.util

import com.facebook.internal.e
import e8.c
import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {
    @JvmField
    val cache: MutableMap<c<*>, String> = ConcurrentHashMap()

    @JvmStatic
    fun getClassName(clazz: c<*>): String {
        var name = cache[clazz]
        // Two threads can both miss, compute the name, and store it; the later put wins.
        if (name == null) {
            name = e.h(clazz).name
            cache[clazz] = name
        }
        return name
    }
}
