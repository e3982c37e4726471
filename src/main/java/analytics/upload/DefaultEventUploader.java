package analytics.upload;

import analytics.core.EventUploader;

/**
 * DEFAULT is the default event uploader; PAYLOAD_JOINER joins an event's payload rows.
 */
public final class DefaultEventUploader implements EventUploader, a2.n_2.b_2 {
    public static final DefaultEventUploader DEFAULT = new DefaultEventUploader(0);
    /** Kind 1: reads an event's payload rows into one array. */
    public static final DefaultEventUploader PAYLOAD_JOINER = new DefaultEventUploader(1);

    private final int kind;

    private DefaultEventUploader(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 (DEFAULT): posts the batch as JSON, with the device id and the request params, to the event
     * base URL (the system property event.base.url when InitParams gives none). Nothing is sent
     * while the SDK is blocked or no URL is set: the batch is then refused and kept for a later flush.
     */
    @Override
    public void upload(java.util.List<com.event.sdk.model.AppEvent> events, analytics.upload.UploadCallback callback) {
        String url = com.event.sdk.utils.EventHelper.getInitParams().getBaseUrl();
        if (url.isEmpty()) {
            url = System.getProperty("event.base.url", "");
        }
        if (events.isEmpty()) {
            callback.onResult(true);
            return;
        }
        if (com.event.sdk.utils.EventHelper.isBlocked() || url.isEmpty()) {
            callback.onResult(false);
            return;
        }
        try {
            org.json.JSONArray batch = new org.json.JSONArray();
            for (com.event.sdk.model.AppEvent event : events) {
                batch.put(event.toJson());
            }
            org.json.JSONObject body = new org.json.JSONObject()
                    .put("did", com.event.sdk.utils.EventHelper.getDid())
                    .put("params", new org.json.JSONObject(com.event.sdk.utils.EventHelper.getRequestParams().getParamsMap()))
                    .put("events", batch);
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            callback.onResult(code == java.net.HttpURLConnection.HTTP_OK);
        } catch (java.io.IOException | org.json.JSONException e) {
            callback.onError();
        }
    }

    /** Kind 1: joins the bytes blob of every row of the cursor, in row order, into one byte[]. */
    @Override
    public Object apply(Object obj) {
        android.database.Cursor cursor = (android.database.Cursor) obj;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }
}
