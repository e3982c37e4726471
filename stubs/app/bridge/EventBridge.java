/*
 * Stand-in for the Open Measurement SDK's bridge that publishes a session's events to its target:
 * a target that is a Receiver gets each event name with its payload; any other target gets nothing.
 */
package app.bridge;

import org.json.JSONObject;

public final class EventBridge {

    public static final EventBridge INSTANCE = new EventBridge();

    /** A session target that takes the events published to it. */
    public interface Receiver {
        void onEvent(String event, JSONObject payload);
    }

    public void publish(Object target, String event, JSONObject payload) {
        if (target instanceof Receiver) {
            ((Receiver) target).onEvent(event, payload);
        }
    }
}
