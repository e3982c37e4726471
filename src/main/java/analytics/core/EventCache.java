package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.event.sdk.model.AppEvent;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import storage.Storage;

/**
 * Events whose upload failed or that were parked on stop, kept in SharedPreferences until the next
 * flush takes them out again.
 */
public class EventCache {
    public static volatile EventCache instance;

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return Storage.getAppContext().getSharedPreferences("event_cache", Context.MODE_PRIVATE);
    }

    public synchronized void save(List<AppEvent> events) {
        JSONArray stored = read();
        for (AppEvent event : events) {
            stored.put(event.toJson());
        }
        preferences().edit().putString("events", stored.toString()).commit();
    }

    /**
     * Returns every cached event and empties the cache, so a batch is only sent again after it
     * failed again.
     */
    public synchronized List<AppEvent> loadAll() {
        JSONArray stored = read();
        List<AppEvent> events = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++) {
            events.add(AppEvent.fromJson(stored.optJSONObject(i)));
        }
        preferences().edit().remove("events").commit();
        return events;
    }

    private JSONArray read() {
        try {
            return new JSONArray(preferences().getString("events", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
