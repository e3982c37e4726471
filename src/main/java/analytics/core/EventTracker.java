/*
 * Buffers analytics events in an AppEventCollection and uploads them in batches, as a lazily
 * created singleton. addEvent hands each event to a single-thread scheduled executor instead of
 * touching the collection on the caller's thread. A flush merges events saved in EventCache into
 * the current collection, swaps in a fresh collection and passes the list to an uploader. The
 * upload callback saves the list back to EventCache when the upload fails or is rejected, so the
 * next flush picks it up again.
 */
package analytics.core;

import com.event.sdk.model.AppEvent;
import com.event.sdk.model.AppEventCollection;
import com.event.sdk.model.enums.FlushReason;
import com.event.sdk.utils.EventHelper;
import com.event.sdk.utils.L;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import analytics.upload.DefaultEventUploader;
import core.ExecutorTask;

public class EventTracker {
    public static volatile EventTracker instance;
    public volatile AppEventCollection collection = new AppEventCollection();
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture flushTask = null;
    public UUID batchId = null;
    public EventUploader uploader = DefaultEventUploader.DEFAULT;
    /**
     * A batch is flushed when it holds more events than flushThreshold, or flushPeriodSeconds after
     * its first event.
     */
    public int flushThreshold = 100;
    public long flushPeriodSeconds = 15;

    /**
     * Double-checked locking, where the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void addEvent(AppEvent appEvent) {
        L.d("add appEvent:" + appEvent);
        this.executor.execute(new ExecutorTask(this, appEvent, 10));
    }

    public final void flushEvents(FlushReason flushReason) {
        List storedEvents = EventCache.getInstance().loadAll();
        this.collection.addEvent(storedEvents);
        uploadEvents(flushReason, this.collection.getEvents());
    }

    public void uploadEvents(FlushReason flushReason, List<AppEvent> list) {
        L.d(String.format(Locale.ENGLISH, "Flushing %d events due to %s.", list.size(), flushReason));
        // Replacing the collection before the upload starts sends events added during the upload
        // in a later batch rather than twice.
        this.collection = new AppEventCollection();
        // A custom uploader set on EventHelper takes precedence over the default one
        EventUploader action = EventHelper.action;
        if (action == null) {
            this.uploader.upload(list, new EventUploadCallback(this, list));
        } else {
            action.upload(list, new EventRetryCallback(this, list));
        }
    }
}
