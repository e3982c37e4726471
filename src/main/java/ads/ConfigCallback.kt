package ads

import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a config response; only one that holds an "ad_config" object goes on to the listener.
 */
class ConfigCallback(private val listener: ConfigResultListener) {
    fun onResponse(body: String?) {
        if (body == null) return
        try {
            if (JSONObject(body).optJSONObject("ad_config") != null) {
                listener.onConfig(body)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
