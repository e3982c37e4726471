package com.applovin.exoplayer2.b;

import analytics.core.SessionManager;
import analytics.core.SessionTask;

import com.event.sdk.model.SessionInfo;

import java.util.concurrent.TimeUnit;

/**
 * Lambda group of the project's own code: one Runnable with a captured time, built with a kind number.
 * 1: an activity paused (ActivityTracker).
 */
public final class b0_2 implements Runnable {
    private final Object a;
    private final long time;
    private final int kind;

    public b0_2(Object a, long time, int kind) {
        this.a = a;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1: the pause is the session's last event; with no activity resumed, the session ends
        // after the timeout unless a resume cancels the task first.
        SessionManager manager = (SessionManager) a;
        if (manager.sessionInfo == null) {
            manager.sessionInfo = new SessionInfo();
        }
        manager.sessionInfo.setLastEventTime(time);
        if (manager.activityCount.get() <= 0) {
            synchronized (manager.lock) {
                manager.pendingTask = manager.executor.schedule(new SessionTask(manager, 1), manager.sessionTimeoutSeconds, TimeUnit.SECONDS);
            }
        }
        manager.sessionInfo.writeSessionToDisk();
    }
}
