/*
 * Holds shared session state as a lazily created singleton: a count of resumed activities, the
 * current session and screen info, and at most one pending scheduled task. The pendingTask field
 * is read and written under lock. Session work runs on the single-thread scheduled executor.
 */
package analytics.core;

import com.event.sdk.model.ScreenInfo;
import com.event.sdk.model.SessionInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionManager {
    public static volatile SessionManager instance;
    public AtomicBoolean started = new AtomicBoolean(false);
    public AtomicInteger activityCount = new AtomicInteger(0);
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public volatile ScheduledFuture pendingTask = null;
    public Object lock = new Object();
    public volatile SessionInfo sessionInfo = null;
    public volatile ScreenInfo screenInfo = null;
    /**
     * A session ends after this many seconds with no resumed activity.
     */
    public long sessionTimeoutSeconds = 60;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public final void cancelPendingTask() {
        synchronized (this.lock) {
            if (this.pendingTask != null) {
                // cancel(false) lets a task that is already running finish. The field is cleared
                // under the same lock that SessionTask uses to clear it, so the two writes cannot
                // interleave.
                this.pendingTask.cancel(false);
                this.pendingTask = null;
            }
        }
    }
}
