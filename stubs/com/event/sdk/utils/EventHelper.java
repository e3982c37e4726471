/*
 * Stand-in for the event SDK's EventHelper (private SDK, not served): keeps the init parameters,
 * the device id (also in SharedPreferences, so it outlives the process), the request params and
 * the blocked flag that the default uploader reads; action is an optional custom uploader.
 */
package com.event.sdk.utils;

import analytics.core.EventUploader;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.event.sdk.model.BaseRequestParams;
import com.event.sdk.model.InitParams;

public final class EventHelper {
    public static EventUploader action;
    private static volatile InitParams initParams = new InitParams.Builder().build();
    private static volatile BaseRequestParams requestParams = new BaseRequestParams.Builder().build();
    private static volatile String did;
    private static volatile boolean blocked;

    public static void init(InitParams params) {
        initParams = params;
        L.showLog = params.isShowLog();
    }

    public static InitParams getInitParams() {
        return initParams;
    }

    /** While blocked, no batch is sent; the default uploader hands it back to be kept. */
    public static void setBlocked(boolean isBlocked) {
        blocked = isBlocked;
    }

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setDid(String deviceId) {
        did = deviceId;
        preferences().edit().putString("did", deviceId).apply();
    }

    /** The id given to setDid, read back from disk in a new process; "" when none was given. */
    public static String getDid() {
        if (did == null) {
            did = preferences().getString("did", "");
        }
        return did;
    }

    public static void setRequestParams(BaseRequestParams params) {
        requestParams = params;
    }

    public static BaseRequestParams getRequestParams() {
        return requestParams;
    }

    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("event_sdk_device", Context.MODE_PRIVATE);
    }
}
