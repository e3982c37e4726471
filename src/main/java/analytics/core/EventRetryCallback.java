package analytics.core;

import analytics.upload.UploadCallback;

import com.event.sdk.utils.L;

import java.util.List;

/**
 * Same handling as EventUploadCallback, but used when EventHelper supplies the uploader. A failed
 * batch goes back to EventCache.
 */
public class EventRetryCallback implements UploadCallback {
    public final List events;

    public EventRetryCallback(EventTracker eventTracker, List events) {
        this.events = events;
    }

    @Override // analytics.upload.UploadCallback
    public void onResult(Boolean accepted) {
        // Keep the events for a later retry when the upload was not accepted
        if (!accepted) {
            EventCache.getInstance().save(this.events);
        } else {
            L.d(this.events.size() + " events upload success");
        }
    }

    @Override // analytics.upload.UploadCallback
    public void onError() {
        EventCache.getInstance().save(this.events);
    }
}
