package analytics.core;

import com.event.sdk.model.SessionInfo;

import java.util.concurrent.TimeUnit;

/**
 * Run when an activity pauses (ActivityTracker), built with kind 1 and the pause time.
 */
public final class SessionPauseTask implements Runnable {
    private final SessionManager manager;
    private final long time;
    private final int kind;

    public SessionPauseTask(SessionManager manager, long time, int kind) {
        this.manager = manager;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The pause is the session's last event; with no activity resumed, the session ends
        // after the timeout unless a resume cancels the task first.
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
