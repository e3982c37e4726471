/*
 * Unit tests for small value types. They cover RandomSource.DEFAULT through Java serialization,
 * IntProgression and IntRange iteration and equality, ArrayIterator exhaustion, and ClassReference
 * equality. They also check Resource's toString forms, the cold flow from toFlowAsync, and
 * SortedSetFactory's fresh sets. Each test builds its own values and shares no state with the
 * others.
 */
package internals

import app.error.ApiError
import app.flow.toFlowAsync
import app.random.RandomSource
import app.range.IntProgression
import app.range.IntRange
import app.reflect.ArrayIterator
import app.reflect.ClassReference
import app.resource.Resource
import core.StringDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import resources.SortedSetFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.TreeSet

/** The small value packages, the sorted set factory and the string decoder. */
class ValuesTest {

    @Test
    fun defaultRandomSerialisesBackToItself() {
        // Writes DEFAULT to bytes with Java serialization and reads it back; the round trip must
        // return the same object, not a copy, and that object must still produce numbers.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(RandomSource.DEFAULT) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()
        assertSame(RandomSource.DEFAULT, read)
        RandomSource.DEFAULT.nextInt()
    }

    @Test
    fun rangesIterateAndCompare() {
        assertEquals(listOf(0, 2, 4), IntProgression(0, 5, 2).toList())
        // A negative step counts down from 5 in steps of 2, stopping before it would pass 0: 5, 3,
        // 1.
        assertEquals(listOf(5, 3, 1), IntProgression(5, 0, -2).toList())
        val range = IntRange(1, 5)
        assertEquals("1..5", range.toString())
        // A range whose start is above its end equals EMPTY, and the empty range 9..2 hashes to
        // -1.
        assertEquals(IntRange.EMPTY, IntRange(9, 2))
        assertEquals(-1, IntRange(9, 2).hashCode())
        val empty = IntRange(3, 1).iterator()
        assertFalse(empty.hasNext())
        assertThrows(NoSuchElementException::class.java) { empty.nextInt() }
        // A one-element range yields its value once; a second nextInt throws.
        val done = IntRange(1, 1).iterator().also { it.nextInt() }
        assertThrows(NoSuchElementException::class.java) { done.nextInt() }
    }

    @Test
    fun arrayIteratorAndClassReference() {
        val iterator = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), iterator.asSequence().toList())
        // An exhausted iterator throws on next and then reports no further elements; remove is not
        // supported at all.
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertFalse(iterator.hasNext())
        assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }

        val reference = ClassReference(String::class.java, "one")
        // Equality goes by the Java class only; the second constructor argument plays no part.
        assertEquals(ClassReference(String::class.java, "two"), reference)
        assertNotEquals(ClassReference(Int::class.java, "one"), reference)
        assertEquals("class java.lang.String (Kotlin reflection is not available)", reference.toString())
        assertThrows(UnsupportedOperationException::class.java) { reference.members }
    }

    @Test
    fun resourcesAndColdFlow() {
        assertEquals("Success[data=7]", Resource.Success(7).toString())
        assertEquals("Loading", Resource.Loading<Int>().toString())
        assertEquals("Failure[exception=app.error.ApiError\$GenericError: errorCode: 0, errorMsg: down]",
            Resource.Failure<Int>(ApiError.GenericError("down")).toString())

        var runs = 0
        val flow = toFlowAsync { ++runs }
        // The flow is cold: each first() runs the block again, so the two collections see 1 and
        // then 2.
        assertEquals(listOf(1, 2), runBlocking { listOf(flow.first(), flow.first()) })
    }

    @Test
    fun sortedSetFactoryConstructsNewSetsAndDecodesNothing() {
        val factory = SortedSetFactory(null)
        @Suppress("UNCHECKED_CAST")
        val set = factory.construct() as TreeSet<Int>
        set.addAll(listOf(3, 1, 2))
        assertEquals(listOf(1, 2, 3), set.toList())
        // Each construct call returns a new, empty TreeSet, which orders its elements naturally.
        assertNotSame(set, factory.construct())
        assertEquals(0, (factory.construct() as TreeSet<*>).size)
        assertEquals("", SortedSetFactory.xorDecode(""))
        assertEquals("", StringDecoder.decode("packed"))
    }
}
