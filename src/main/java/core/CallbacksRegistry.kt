package core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set once App has registered ActivityCallbacks.
 */
object CallbacksRegistry {
    val registered = AtomicBoolean(false)
}
