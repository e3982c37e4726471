package analytics.core;

import analytics.upload.UploadCallback;

import com.event.sdk.utils.L;

import java.util.List;

/**
 * Result handler used with the default uploader. On rejection or error the whole batch goes back
 * to EventCache, so the next flush loads it again.
 */
public class EventUploadCallback implements UploadCallback {
    public final List events;

    public EventUploadCallback(EventTracker eventTracker, List events) {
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
