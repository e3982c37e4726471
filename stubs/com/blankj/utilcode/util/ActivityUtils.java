/*
 * Stand-in for AndroidUtilCode's ActivityUtils: startActivity(Class) starts an activity
 * from the activity on top, or from the Application in a new task when none is known.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    public static void startActivity(Class<? extends Activity> cls) {
        Activity top = Utils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, cls);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
