/*
 * Stand-in for the event SDK's EventHelper (private SDK, not served): keeps the init parameters,
 * the device id, the request params and the blocked flag that the default uploader reads; action
 * is an optional custom uploader.
 */
package com.event.sdk.utils;

import analytics.core.EventUploader;

import com.event.sdk.model.BaseRequestParams;
import com.event.sdk.model.InitParams;

public final class EventHelper {
    public static EventUploader action;
    private static volatile InitParams initParams = new InitParams.Builder().build();
    private static volatile BaseRequestParams requestParams = new BaseRequestParams.Builder().build();
    private static volatile String did = "";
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
    }

    public static String getDid() {
        return did;
    }

    public static void setRequestParams(BaseRequestParams params) {
        requestParams = params;
    }

    public static BaseRequestParams getRequestParams() {
        return requestParams;
    }
}
