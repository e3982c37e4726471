package app.random

import java.util.Random

/**
 * Gives each thread its own Random, made on that thread's first get().
 */
class RandomStorage : ThreadLocal<Random>() {

    override fun initialValue(): Random = Random()
}
