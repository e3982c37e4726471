/*
 * Provides a Gson object constructor that yields a new empty TreeSet on each construct call. It
 * also has a static helper that turns an encoded string into text by running its UTF-8 bytes
 * through ByteDecoder and XORing them with a key.
 */
package resources

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.TreeSet

import kotlin.experimental.xor

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

open class SortedSetFactory(config: ConstructorConstructor?) : ObjectConstructor<Any> {

    override fun construct(): Any {
        // A TreeSet with no comparator orders by natural ordering, so elements added to it must be
        // mutually Comparable.
        return TreeSet<Any>()
    }
    companion object {
        @JvmStatic
        fun xorDecode(encoded: String?): String {
            var result: String? = null
            try {
                val bytes =
                    encoded!!.toByteArray(Charset.forName("UTF-8"))
                val packed = ByteDecoder.instance.decode(bytes)
                val packed_length: Int = packed.size

                // Every byte is XORed with each character of the key in turn.
                for (i in 0 until packed_length) {
                    val selvevex =
                        "selvevex"
                    val selvevex_length: Int = selvevex.length

                    for (j in 0 until selvevex_length) {
                        packed[i] = packed[i] xor
                                selvevex[j].code.toByte()
                    }
                }
                result = String(packed, StandardCharsets.UTF_8)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Any exception, including the NullPointerException from a null encoded, leaves result
            // null, so the caller gets an empty string.
            return result ?: ""
        }
    }
}
