package ads

import android.app.Application
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * HTTP client of the remote ad config. The server is the [url] setting: empty by default, and
 * then no request is made.
 */
class ConfigService(@Suppress("UNUSED_PARAMETER") application: Application) {
    companion object {
        /**
         * Address of the config server; its default is the "ads.config.url" system property, or "".
         */
        @JvmStatic
        var url: String = System.getProperty("ads.config.url", "")
    }

    /**
     * GETs the config with [query] as URL parameters: the body, or null with no url, no server or
     * a status other than 200.
     */
    fun get(query: Map<String, String>): String? {
        if (url.isEmpty()) return null
        val params = query.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        return try {
            val connection = URL("$url?$params").openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().readText() else null
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
