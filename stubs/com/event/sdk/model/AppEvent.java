/*
 * Stand-in for the event SDK's AppEvent (private SDK, not served): one named event with its
 * parameters and the time it was logged, convertible to and from JSON.
 */
package com.event.sdk.model;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEvent {
    private final JSONObject json;

    public AppEvent(String name, Bundle params) {
        JSONObject values = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                put(values, key, String.valueOf(params.get(key)));
            }
        }
        json = new JSONObject();
        put(json, "name", name);
        put(json, "time", System.currentTimeMillis());
        put(json, "params", values);
    }

    private AppEvent(JSONObject json) {
        this.json = json;
    }

    public static AppEvent fromJson(JSONObject json) {
        return new AppEvent(json);
    }

    public String getName() {
        return json.optString("name");
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
