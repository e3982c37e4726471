/*
 * Stand-in for the event SDK's SessionInfo (private SDK, not served): start and last-event time of
 * the current session, kept in SharedPreferences so a session outlives the process.
 */
package com.event.sdk.model;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class SessionInfo {
    private final long startTime;
    private long lastEventTime;

    public SessionInfo() {
        this(System.currentTimeMillis(), System.currentTimeMillis());
    }

    private SessionInfo(long startTime, long lastEventTime) {
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public void writeSessionToDisk() {
        preferences().edit().putLong("start_time", startTime).putLong("last_event_time", lastEventTime).apply();
    }

    /** The stored session, or null when none was written. */
    public static SessionInfo getStoredSessionInfo() {
        SharedPreferences preferences = preferences();
        if (!preferences.contains("start_time")) {
            return null;
        }
        return new SessionInfo(preferences.getLong("start_time", 0), preferences.getLong("last_event_time", 0));
    }

    public static void clearSavedSessionFromDisk() {
        preferences().edit().clear().apply();
    }

    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("event_sdk_session", Context.MODE_PRIVATE);
    }
}
