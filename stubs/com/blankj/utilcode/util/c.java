/*
 * Stand-in for AndroidUtilCode's PermissionUtils (minified name c): a request over permission names
 * (a bare group name such as "CAMERA" means android.permission.CAMERA) with its lists, the checks
 * c(String) and d(String...) (isGranted), the callback c_2, and b_2, the transparent activity's
 * part that asks the system for the request i and reports back through f().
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

public final class c {
    /** The request the transparent activity serves; set by whoever starts it. */
    public static c i;

    public final String[] a;
    public c_2 c_3;
    /** Asked permissions; e: still to ask; f: granted; g_3: denied; h: denied for good. */
    public Set<String> d;
    public List<String> e, f, g_3, h;

    public c(String... permissions) {
        a = permissions;
    }

    /** Result of a request. */
    public interface c_2 {
        void onGranted();

        /** Some permission was denied. */
        void a();
    }

    /** Splits names into the permissions the manifest declares and those it does not. */
    public static Pair<List<String>, List<String>> b(String[] permissions) {
        List<String> declared = new ArrayList<>(), missing = new ArrayList<>();
        List<String> manifest = Collections.emptyList();
        try {
            Application app = g.a();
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

    public static boolean c(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || g.a().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean d(String... permissions) {
        Pair<List<String>, List<String>> pair = b(permissions);
        if (!pair.second.isEmpty()) return false;
        for (String permission : pair.first) {
            if (!c(permission)) return false;
        }
        return true;
    }

    /** Reports to c_3: granted when nothing was denied. */
    public void f() {
        if (c_3 == null) return;
        if (g_3.isEmpty()) c_3.onGranted();
        else c_3.a();
    }

    /** Asks for the e list of request i, sorts the answers into its lists and reports. */
    public static final class b_2 extends UtilsTransActivity.a_2 {
        public static final b_2 c_3 = new b_2();

        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            if (i == null || activity.getIntent().getIntExtra("TYPE", -1) != 1) {
                activity.finish();
                return;
            }
            activity.requestPermissions(i.e.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(UtilsTransActivity activity, String[] permissions, int[] grantResults) {
            c request = i;
            i = null;
            activity.finish();
            if (request == null) return;
            List<String> answered = Arrays.asList(permissions);
            for (String permission : request.e) {
                int k = answered.indexOf(permission);
                if (k >= 0 && grantResults[k] == PackageManager.PERMISSION_GRANTED) {
                    request.f.add(permission);
                } else {
                    request.g_3.add(permission);
                    if (!activity.shouldShowRequestPermissionRationale(permission)) request.h.add(permission);
                }
            }
            request.f();
        }
    }
}
