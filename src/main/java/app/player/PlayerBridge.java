/*
 * Reports player state changes for one Session and checks media volume values.
 */
package app.player;

import app.bridge.EventBridge;
import app.common.Analytics;
import app.json.JsonHelper;
import app.session.Session;

import org.json.JSONObject;

public final class PlayerBridge {

    public PlayerBridge(Session session) {
        this.session = session;
    }

    public final Session session;

    public void notifyStateChange(PlayerState state) {
        Analytics.verifySession(session);
        JSONObject payload = new JSONObject();
        // The payload is a single-key object such as {"state": state}, published as
        // "playerStateChange" to the session's state target.
        JsonHelper.put(payload, "state", state);
        EventBridge.INSTANCE.publish(session.statePublisher.getTarget(), "playerStateChange", payload);
    }

    public final void validateVolume(float volume) {
        // Both bounds are inclusive, so 0 and 1 pass and 1.01 throws.
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }
}
