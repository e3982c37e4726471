/*
 * Stand-in for AndroidUtilCode's Utils: getApp() hands out the running Application.
 * On the first call for an Application it also starts keeping the activity last resumed, which
 * ActivityUtils starts new screens from.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class Utils {
    private static Application app;
    private static Activity top;

    /** The Application of this process, as ActivityThread knows it. */
    public static Application getApp() {
        Application current = ActivityThread.currentApplication();
        if (current != app) {
            app = current;
            top = null;
            current.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
                @Override public void onActivityStarted(Activity activity) {}
                @Override public void onActivityResumed(Activity activity) { top = activity; }
                @Override public void onActivityPaused(Activity activity) {}
                @Override public void onActivityStopped(Activity activity) {}
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
                @Override public void onActivityDestroyed(Activity activity) { if (top == activity) top = null; }
            });
        }
        return current;
    }

    /** The activity last resumed and not finishing, or null. */
    static Activity getTopActivity() {
        getApp();
        return top != null && !top.isFinishing() ? top : null;
    }
}
