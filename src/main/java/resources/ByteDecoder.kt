package resources

/**
 * Unpacks the bytes of an encoded string for SortedSetFactory.xorDecode. This build holds no
 * decoder for the packing: empty input gives empty output, anything else is refused, so xorDecode
 * returns "".
 */
class ByteDecoder {

    fun decode(bytes: ByteArray): ByteArray {
        if (bytes.isEmpty()) return bytes
        throw UnsupportedOperationException("No decoder for packed strings")
    }

    companion object {
        @JvmField
        val instance = ByteDecoder()
    }
}
