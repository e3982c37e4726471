package androidx.appcompat.widget;

import analytics.core.EventCache;
import analytics.core.EventTracker;

import com.event.sdk.model.AppEventCollection;

/**
 * Lambda group of the project's own code: one Runnable, built with a kind number.
 * 5: an activity stopped (ActivityTracker).
 */
public final class a_2 implements Runnable {
    private final Object a;
    private final int kind;

    public a_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 5: the queued events are parked in EventCache, so they survive the app being closed;
        // the next flush sends them.
        EventTracker tracker = (EventTracker) a;
        EventCache.getInstance().save(tracker.collection.getEvents());
        tracker.collection = new AppEventCollection();
    }
}
