/*
 * Handles main-screen clicks by kind. Kind 0 picks the camera screen if camera permission is
 * granted and the permission screen if not, then shows the main interstitial. Any other kind opens
 * a MainDialog wired to a callback.
 */
package ui.click;

import android.view.View;

import ads.loader.InterstitialLoader;

import com.selvevex.seemoreglass.ui.main.MainActivity;

import ui.dialog.MainDialog;
import ui.dialog.MainDialogCallback;

public final class MainButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Open the camera when the permission is already granted, otherwise ask for it first
                if (com.blankj.utilcode.util.PermissionUtils.isGranted("CAMERA")) {
                    activity.setNextScreen("camera");
                } else {
                    activity.setNextScreen("authorize");
                }
                InterstitialLoader.showInterstitial(activity, "inter_main", MainInterstitialCallback.INSTANCE);
                return;
            default:
                MainDialog dialog = new MainDialog(activity);
                // The callback is set before show(), so the dialog already holds it when it
                // becomes visible.
                dialog.callback = new MainDialogCallback(dialog, activity);
                dialog.show();
                return;
        }
    }
}
