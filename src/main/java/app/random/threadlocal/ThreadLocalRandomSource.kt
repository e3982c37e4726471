/*
 * Backs RandomBase with the calling thread's ThreadLocalRandom, looked up on every call.
 */
package app.random.threadlocal

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {

    override fun random(): Random = ThreadLocalRandom.current()
}
