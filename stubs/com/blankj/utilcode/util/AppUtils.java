/*
 * Stand-in for AndroidUtilCode's AppUtils: getPackageInfo(packageName) returns the installed package's info, or null when it is not
 * installed.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            return ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
