/*
 * Stand-in for AndroidUtilCode's UtilsTransActivity: a transparent activity that hands its work to
 * the delegate passed in the "extra_delegate" extra; DELEGATES holds the delegate of each open one.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UtilsTransActivity extends Activity {
    public static final Map<UtilsTransActivity, TransActivityDelegate> DELEGATES = new HashMap<>();

    /** The work a transparent activity does for whoever started it. */
    public abstract static class TransActivityDelegate implements Serializable {
        public abstract void onCreated(UtilsTransActivity activity, Bundle savedInstanceState);

        public abstract void onRequestPermissionsResult(UtilsTransActivity activity, String[] permissions, int[] grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("extra_delegate");
        if (!(extra instanceof TransActivityDelegate)) {
            finish();
            return;
        }
        DELEGATES.put(this, (TransActivityDelegate) extra);
        ((TransActivityDelegate) extra).onCreated(this, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TransActivityDelegate delegate = DELEGATES.get(this);
        if (delegate != null) delegate.onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        DELEGATES.remove(this);
        super.onDestroy();
    }
}
