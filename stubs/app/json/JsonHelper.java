/*
 * Stand-in for the Open Measurement SDK's JSON helper: puts a value into an object, swallowing the
 * JSONException org.json declares.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // A null key or a non-finite number is refused; nothing is put then.
        }
    }
}
