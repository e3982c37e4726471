package app.range

/**
 * Steps from first towards the end. last is the final value reached in whole steps, so the
 * iterator stops on it; step must not be zero.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    val first: Int = start

    val last: Int = when {
        step > 0 -> if (start >= endInclusive) endInclusive
            else endInclusive - (endInclusive.mod(step) - start.mod(step)).mod(step)
        else -> if (start <= endInclusive) endInclusive
            else endInclusive + (start.mod(-step) - endInclusive.mod(-step)).mod(-step)
    }

    override fun iterator(): IntIterator = RangeIterator(first, last, step)
}
