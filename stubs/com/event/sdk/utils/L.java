/*
 * Stand-in for the event SDK's logger L (private SDK, not served): debug lines to logcat when
 * InitParams asked for logging.
 */
package com.event.sdk.utils;

import android.util.Log;

public final class L {
    static volatile boolean showLog;

    public static void d(String message) {
        if (showLog) {
            Log.d("EventSDK", message);
        }
    }
}
