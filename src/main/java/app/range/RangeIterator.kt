/*
 * Iterates from first toward last by step, returning last exactly once and then throwing
 * NoSuchElementException.
 */
package app.range

import java.util.NoSuchElementException

class RangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val last: Int = last
    private var hasMore = if (step > 0) first <= last else first >= last
    private val step: Int = step
    /**
     * When the range is empty, next starts at last, so the first nextInt finds hasMore false and
     * throws.
     */
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasMore)
                throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
