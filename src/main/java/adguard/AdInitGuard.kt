package adguard

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set once App has set up the ad layer; the setup runs only once.
 */
object AdInitGuard {
    @JvmField
    val started = AtomicBoolean(false)
}
