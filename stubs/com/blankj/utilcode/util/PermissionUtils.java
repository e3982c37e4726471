/*
 * Stand-in for AndroidUtilCode's PermissionUtils: a request over permission names (a bare group
 * name such as "CAMERA" means android.permission.CAMERA) with its lists, the checks
 * isPermissionGranted(String) and isGranted(String...), the SimpleCallback, and
 * PermissionActivityImpl, the transparent activity's part that asks the system for the request
 * instance and reports back through requestCallback().
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    /** The request the transparent activity serves; set by whoever starts it. */
    public static PermissionUtils instance;

    public final String[] permissionsParam;
    public SimpleCallback simpleCallback;
    public Set<String> permissions;
    public List<String> permissionsRequest, permissionsGranted, permissionsDenied, permissionsDeniedForever;

    public PermissionUtils(String... permissions) {
        permissionsParam = permissions;
    }

    /** Result of a request. */
    public interface SimpleCallback {
        void onGranted();

        /** Some permission was denied. */
        void onDenied();
    }

    /** Splits names into the permissions the manifest declares and those it does not. */
    public static Pair<List<String>, List<String>> getRequestPermissions(String[] permissions) {
        List<String> declared = new ArrayList<>(), missing = new ArrayList<>();
        List<String> manifest = Collections.emptyList();
        try {
            Application app = Utils.getApp();
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) manifest = Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        for (String name : permissions) {
            String permission = name.contains(".") ? name : "android.permission." + name;
            (manifest.contains(permission) ? declared : missing).add(permission);
        }
        return Pair.create(declared, missing);
    }

    public static boolean isPermissionGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Utils.getApp().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(String... permissions) {
        Pair<List<String>, List<String>> pair = getRequestPermissions(permissions);
        if (!pair.second.isEmpty()) return false;
        for (String permission : pair.first) {
            if (!isPermissionGranted(permission)) return false;
        }
        return true;
    }

    /** Reports to simpleCallback: granted when nothing was denied. */
    public void requestCallback() {
        if (simpleCallback == null) return;
        if (permissionsDenied.isEmpty()) simpleCallback.onGranted();
        else simpleCallback.onDenied();
    }

    /** Asks for the permissionsRequest list of the request instance, sorts the answers into its lists and reports. */
    public static final class PermissionActivityImpl extends UtilsTransActivity.TransActivityDelegate {
        public static final PermissionActivityImpl INSTANCE = new PermissionActivityImpl();

        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            if (instance == null || activity.getIntent().getIntExtra("TYPE", -1) != 1) {
                activity.finish();
                return;
            }
            activity.requestPermissions(instance.permissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(UtilsTransActivity activity, String[] permissions, int[] grantResults) {
            PermissionUtils request = instance;
            instance = null;
            activity.finish();
            if (request == null) return;
            List<String> answered = Arrays.asList(permissions);
            for (String permission : request.permissionsRequest) {
                int k = answered.indexOf(permission);
                if (k >= 0 && grantResults[k] == PackageManager.PERMISSION_GRANTED) {
                    request.permissionsGranted.add(permission);
                } else {
                    request.permissionsDenied.add(permission);
                    if (!activity.shouldShowRequestPermissionRationale(permission)) request.permissionsDeniedForever.add(permission);
                }
            }
            request.requestCallback();
        }
    }
}
