package analytics.core;

import analytics.upload.UploadCallback;

import com.event.sdk.model.AppEvent;

import java.util.List;

/**
 * Sends one batch of events and reports the result through the callback.
 */
public interface EventUploader {
    void upload(List<AppEvent> events, UploadCallback callback);
}
