/*
 * Wraps a Java class as a declaration container with no Kotlin reflection support, so asking for
 * its members throws.
 */
package app.reflect

import kotlin.reflect.KCallable

class ClassReference(private val jClass: Class<*>, moduleName: String) : ClassHolder {

    override fun getJClass(): Class<*> = jClass

    override val members: Collection<KCallable<*>>
        get() = throw UnsupportedOperationException()

    /**
     * Two references are equal exactly when they wrap the same Java class, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"

}
