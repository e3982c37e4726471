/*
 * Walks an array in index order as a read-only mutable iterator.
 */
package app.reflect

import java.util.NoSuchElementException

class ArrayIterator<out T>(val array: Array<out T>) : MutableIterator<T> {
    var index = 0

    override fun hasNext() = index < array.size

    /**
     * Reading past the end rolls index back so it stays equal to the size, then rethrows as
     * NoSuchElementException.
     */
    override fun next() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        index--
        throw NoSuchElementException(e.message)
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
