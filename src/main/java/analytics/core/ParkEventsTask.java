package analytics.core;

import com.event.sdk.model.AppEventCollection;

/**
 * Run when an activity stops (ActivityTracker), built with kind 5.
 */
public final class ParkEventsTask implements Runnable {
    private final EventTracker tracker;
    private final int kind;

    public ParkEventsTask(EventTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The queued events are parked in EventCache, so they survive the app being closed; the
        // next flush sends them.
        EventCache.getInstance().save(tracker.collection.getEvents());
        tracker.collection = new AppEventCollection();
    }
}
