package analytics.upload;

/**
 * Result of one batch upload: onResult(true) when the server accepted it, onError() when it could
 * not be sent.
 */
public interface UploadCallback {
    void onResult(Boolean accepted);

    void onError();
}
