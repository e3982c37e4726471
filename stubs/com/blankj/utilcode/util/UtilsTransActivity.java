/*
 * Stand-in for AndroidUtilCode's UtilsTransActivity: a transparent activity that hands its work to
 * the delegate (a_2) passed in the "extra_delegate" extra; b holds the delegate of each open one.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UtilsTransActivity extends Activity {
    public static final Map<UtilsTransActivity, a_2> b = new HashMap<>();

    /** The work a transparent activity does for whoever started it. */
    public abstract static class a_2 implements Serializable {
        public abstract void onCreated(UtilsTransActivity activity, Bundle savedInstanceState);

        public abstract void onRequestPermissionsResult(UtilsTransActivity activity, String[] permissions, int[] grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("extra_delegate");
        if (!(extra instanceof a_2)) {
            finish();
            return;
        }
        b.put(this, (a_2) extra);
        ((a_2) extra).onCreated(this, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        a_2 delegate = b.get(this);
        if (delegate != null) delegate.onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        b.remove(this);
        super.onDestroy();
    }
}
