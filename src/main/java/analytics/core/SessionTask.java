package analytics.core;

import com.event.sdk.model.ScreenInfo;
import com.event.sdk.model.SessionInfo;

/**
 * Work run on SessionManager's executor. Kind 0 restores the session info, and any other value
 * ends the session.
 */
public final class SessionTask implements Runnable {
    public final int kind;
    public final SessionManager manager;

    public SessionTask(SessionManager sessionManager, int i) {
        this.kind = i;
        this.manager = sessionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionManager sessionManager = this.manager;
                // Stored info is loaded only when none is held, so a session already in memory is
                // kept.
                if (sessionManager.sessionInfo == null) {
                    sessionManager.sessionInfo = SessionInfo.getStoredSessionInfo();
                }
                return;
            default:
                SessionManager sessionManager2 = this.manager;
                // Reports only when no activity is resumed. Missing session or screen info is sent
                // as an empty object instead of being skipped.
                if (sessionManager2.activityCount.get() <= 0) {
                    SessionReporter.getInstance().reportSession(sessionManager2.sessionInfo != null ? sessionManager2.sessionInfo : new SessionInfo(), sessionManager2.screenInfo != null ? sessionManager2.screenInfo : new ScreenInfo());
                    SessionInfo.clearSavedSessionFromDisk();
                    sessionManager2.sessionInfo = null;
                }
                // Cleared under the same lock that cancelPendingTask uses.
                synchronized (sessionManager2.lock) {
                    sessionManager2.pendingTask = null;
                }
                return;
        }
    }
}
