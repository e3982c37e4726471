/*
 * Stand-in for AndroidUtilCode's app-info lookup (com.blankj.utilcode.util.b_2, minified; see
 * DECISIONS §3b): a(packageName) returns the installed package's info, or null when it is not
 * installed.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class b_2 {
    public static PackageInfo a(String packageName) {
        try {
            return ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
