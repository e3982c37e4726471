/*
 * Stand-in for AndroidUtilCode's ActivityUtils (minified name a_2): a(Class) starts an activity
 * from the activity on top, or from the Application in a new task when none is known.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class a_2 {
    public static void a(Class<? extends Activity> cls) {
        Activity top = g.b();
        Context context = top != null ? top : g.a();
        Intent intent = new Intent(context, cls);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
