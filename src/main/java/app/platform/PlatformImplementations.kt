package app.platform

import app.factory.DefaultBackendFactory
import app.random.RandomSource
import app.random.StorageRandom

open class PlatformImplementations {

    /**
     * The fallback source: a java.util.Random kept per thread.
     */
    open fun defaultRandom(): RandomSource = StorageRandom()

    companion object {
        /**
         * The JDK 8 backend, which draws from ThreadLocalRandom.
         */
        @JvmField
        val instance: PlatformImplementations = DefaultBackendFactory()
    }
}
