/*
 * Adapts a subclass-supplied java.util.Random into a RandomSource by delegating nextInt.
 */
package app.random

import java.util.Random

abstract class RandomBase : RandomSource() {

    abstract fun random(): Random

    override fun nextInt() = random().nextInt()
}
