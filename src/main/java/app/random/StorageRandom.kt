/*
 * Draws integers from whatever Random the owned RandomStorage returns each call.
 */
package app.random

import java.util.Random

class StorageRandom : RandomBase() {

    private val storage = RandomStorage()

    override fun random(): Random = storage.get()
}
