/*
 * Platform implementation that returns a new ThreadLocalRandomSource on every defaultRandom call.
 */
package app.factory

import app.platform.PlatformImplementations
import app.random.RandomSource
import app.random.threadlocal.ThreadLocalRandomSource

open class DefaultBackendFactory : PlatformImplementations() {
    override fun defaultRandom(): RandomSource {
        return ThreadLocalRandomSource()
    }
}
