/*
 * Runs session work on the SessionManager executor, chosen by kind. Kind 0 loads the stored
 * session info if none is held. Any other kind ends the session when no activity is resumed and
 * then clears the pending-task slot.
 */
package analytics.core;

import com.event.sdk.model.ScreenInfo;
import com.event.sdk.model.SessionInfo;

public final class SessionTask implements Runnable {
    public final int kind;
    public final SessionManager manager;

    public SessionTask(SessionManager sessionManager, int kind) {
        this.kind = kind;
        this.manager = sessionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (manager.sessionInfo == null) {
                    manager.sessionInfo = SessionInfo.getStoredSessionInfo();
                }
                return;
            default:
                // With no resumed activity, the session is reported, and missing session or screen
                // info is replaced by new empty objects. It is then removed from disk and memory,
                // so the next kind 0 run loads afresh.
                if (manager.activityCount.get() <= 0) {
                    SessionReporter.getInstance().reportSession(manager.sessionInfo != null ? manager.sessionInfo : new SessionInfo(), manager.screenInfo != null ? manager.screenInfo : new ScreenInfo());
                    SessionInfo.clearSavedSessionFromDisk();
                    manager.sessionInfo = null;
                }
                synchronized (manager.lock) {
                    manager.pendingTask = null;
                }
                return;
        }
    }
}
