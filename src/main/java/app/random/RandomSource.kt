/*
 * Defines an integer random source whose default instance delegates to the platform generator.
 */
package app.random

import java.io.Serializable
import app.platform.PlatformImplementations

abstract class RandomSource {

    abstract fun nextInt(): Int

    companion object {
        val DEFAULT = SerializableRandom()
        val PLATFORM = PlatformImplementations.instance.defaultRandom()
    }

    class SerializableRandom : RandomSource(), Serializable {
        override fun nextInt() = PLATFORM.nextInt()

        /**
         * Serialization writes the holder object, and reading it back resolves to DEFAULT, so
         * deserialized copies are the same shared instance.
         */
        private fun writeReplace(): Any = SerialHolder
        object SerialHolder : Serializable {
            private fun readResolve(): Any =DEFAULT
            private const val serialVersionUID: Long = 0L
        }
    }

}
