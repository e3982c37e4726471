package app.prefs

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Java-serializes value into a URL-encoded ISO-8859-1 string, so it can be stored as text.
 */
fun serialize(value: Any?): String {
    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(value) }
    return URLEncoder.encode(bytes.toString("ISO-8859-1"), "UTF-8")
}

/**
 * Reverses serialize; a stored null comes back as an empty string.
 */
fun deserialize(text: String): Any {
    val bytes = URLDecoder.decode(text, "UTF-8").toByteArray(Charsets.ISO_8859_1)
    return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } ?: ""
}
