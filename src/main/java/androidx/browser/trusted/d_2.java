package androidx.browser.trusted;

/**
 * Lambda group of the project's own code: one Runnable, built with a kind number.
 * 9: session resume (ActivityTracker), 10: add an event (EventTracker), 13: camera provider ready (CameraActivity).
 */
public final class d_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public d_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // KIND 9: an activity resumed; continue the session, or report the old one and start a
                // new one when it lay idle longer than the timeout.
                analytics.core.SessionManager manager = (analytics.core.SessionManager) a;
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
                manager.screenInfo = new com.event.sdk.model.ScreenInfo(b.getClass().getSimpleName());
                break;
            }
            case 10: {
                // KIND 10: queue the event; flush at once past the threshold, else schedule the timer flush.
                analytics.core.EventTracker tracker = (analytics.core.EventTracker) a;
                tracker.collection.addEvent((com.event.sdk.model.AppEvent) b);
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
                // KIND 13: the camera provider future is done; keep the provider and bind the camera.
                com.selvevex.seemoreglass.ui.camera.CameraActivity cameraActivity =
                        (com.selvevex.seemoreglass.ui.camera.CameraActivity) a;
                try {
                    cameraActivity.setCameraProvider((androidx.camera.lifecycle.ProcessCameraProvider)
                            ((java.util.concurrent.Future<?>) b).get());
                } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
                cameraActivity.bindCamera();
                break;
            }
        }
    }
}
