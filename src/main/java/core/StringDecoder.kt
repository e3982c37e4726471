package core

import resources.SortedSetFactory

/**
 * Decodes the app's hidden strings; the decoding itself is SortedSetFactory.xorDecode.
 */
object StringDecoder {

    @JvmStatic
    fun decode(encoded: String?): String = SortedSetFactory.xorDecode(encoded)
}
