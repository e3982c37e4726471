/*
 * Builds a "session_end" event from an ended session and its screen, and adds it to the
 * EventTracker queue through one lazily created shared instance.
 */
package analytics.core;

import android.os.Bundle;

import com.event.sdk.model.AppEvent;
import com.event.sdk.model.ScreenInfo;
import com.event.sdk.model.SessionInfo;

/**
 * Turns an ended session into a "session_end" event on the EventTracker queue.
 */
public class SessionReporter {
    public static volatile SessionReporter instance;

    /**
     * The null check is repeated under the class lock, so first callers that race still create a
     * single instance.
     */
    public static SessionReporter getInstance() {
        if (instance == null) {
            synchronized (SessionReporter.class) {
                if (instance == null) {
                    instance = new SessionReporter();
                }
            }
        }
        return instance;
    }

    public void reportSession(SessionInfo sessionInfo, ScreenInfo screenInfo) {
        Bundle params = new Bundle();
        params.putLong("start_time", sessionInfo.getStartTime());
        // A start of 1000 and a last event at 61000 give a duration_ms of 60000.
        params.putLong("duration_ms", sessionInfo.getLastEventTime() - sessionInfo.getStartTime());
        params.putString("screen", screenInfo.getScreenName());
        EventTracker.getInstance().addEvent(new AppEvent("session_end", params));
    }
}
