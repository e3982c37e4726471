/*
 * Turns activity lifecycle events into session bookkeeping on the SessionManager singleton, whose
 * single-thread executor runs the session work in order. A resume counts a visible activity and
 * cancels any pending session task. A pause lowers the count, clamping it at zero, and queues a
 * pause task stamped with the current time. Creation queues loading of the stored session, and a
 * stop queues event work on the EventTracker executor.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import core.ExecutorTask;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public ActivityTracker(SessionManager sessionManager) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        SessionManager sessionManager = SessionManager.getInstance();
        // Kind 0 makes SessionTask load the stored session info only when none is held yet.
        sessionManager.executor.execute(new SessionTask(sessionManager, 0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(@NonNull Activity activity) {
        Objects.requireNonNull(SessionManager.getInstance());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(@NonNull Activity activity) {
        SessionManager sessionManager = SessionManager.getInstance();
        // The clamp means a pause without a matching resume cannot push the count below zero,
        // which would otherwise need extra resumes before it turns positive again.
        if (sessionManager.activityCount.decrementAndGet() < 0) {
            sessionManager.activityCount.set(0);
        }
        sessionManager.cancelPendingTask();
        long currentTimeMillis = System.currentTimeMillis();
        sessionManager.executor.execute(new SessionPauseTask(sessionManager, currentTimeMillis, 1));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(@NonNull Activity activity) {
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.activityCount.incrementAndGet();
        // Any scheduled pending task is cancelled now that an activity is visible again.
        sessionManager.cancelPendingTask();
        sessionManager.executor.execute(new ExecutorTask(sessionManager, activity, 9));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Objects.requireNonNull(SessionManager.getInstance());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(@NonNull Activity activity) {
        Objects.requireNonNull(SessionManager.getInstance());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(@NonNull Activity activity) {
        Objects.requireNonNull(SessionManager.getInstance());
        EventTracker eventTracker = EventTracker.getInstance();
        // Queued on the EventTracker's own executor, so it runs in order with the event adds and
        // flushes queued there.
        eventTracker.executor.execute(new ParkEventsTask(eventTracker, 5));
    }
}
