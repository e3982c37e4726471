package core;

/**
 * Work handed to an executor, chosen by the kind given at construction: 9: session resume
 * (ActivityTracker), 10: add an event (EventTracker), 13: camera provider ready (CameraActivity).
 */
public final class ExecutorTask implements Runnable {
    private final Object target;
    private final Object argument;
    private final int kind;

    public ExecutorTask(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // Kind 9: an activity resumed; continue the session, or report the old one and start a
                // new one when it lay idle longer than the timeout.
                analytics.core.SessionManager manager = (analytics.core.SessionManager) target;
                long now = System.currentTimeMillis();
                if (manager.sessionInfo == null) {
                    manager.sessionInfo = new com.event.sdk.model.SessionInfo();
                } else if (now - manager.sessionInfo.getLastEventTime() > manager.sessionTimeoutSeconds * 1000) {
                    analytics.core.SessionReporter.getInstance().reportSession(manager.sessionInfo,
                            manager.screenInfo != null ? manager.screenInfo : new com.event.sdk.model.ScreenInfo());
                    manager.sessionInfo = new com.event.sdk.model.SessionInfo();
                }
                manager.sessionInfo.setLastEventTime(now);
                manager.sessionInfo.writeSessionToDisk();
                manager.screenInfo = new com.event.sdk.model.ScreenInfo(argument.getClass().getSimpleName());
                break;
            }
            case 10: {
                // Kind 10: queue the event; flush at once past the threshold, else schedule the timer flush.
                analytics.core.EventTracker tracker = (analytics.core.EventTracker) target;
                tracker.collection.addEvent((com.event.sdk.model.AppEvent) argument);
                if (tracker.collection.getEvents().size() > tracker.flushThreshold) {
                    tracker.flushEvents(com.event.sdk.model.enums.FlushReason.EVENT_THRESHOLD);
                } else if (tracker.flushTask == null) {
                    tracker.flushTask = tracker.executor.schedule(() -> {
                        tracker.flushTask = null;
                        tracker.flushEvents(com.event.sdk.model.enums.FlushReason.TIMER);
                    }, tracker.flushPeriodSeconds, java.util.concurrent.TimeUnit.SECONDS);
                }
                break;
            }
            default: {
                // Kind 13: the camera provider future is done; keep the provider and bind the camera.
                com.selvevex.seemoreglass.ui.camera.CameraActivity cameraActivity =
                        (com.selvevex.seemoreglass.ui.camera.CameraActivity) target;
                try {
                    cameraActivity.setCameraProvider((androidx.camera.lifecycle.ProcessCameraProvider)
                            ((java.util.concurrent.Future<?>) argument).get());
                } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
                cameraActivity.bindCamera();
                break;
            }
        }
    }
}
