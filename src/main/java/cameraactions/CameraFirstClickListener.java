package cameraactions;

import android.view.View;

import com.selvevex.seemoreglass.ui.camera.CameraActivity;

/**
 * One listener class serves two camera buttons. Kind 0 (back) finishes the screen; every other
 * value (switch) flips between the back and front lens and binds the camera again.
 */
public final class CameraFirstClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraActivity activity;

    public CameraFirstClickListener(CameraActivity cameraActivity, int kind) {
        this.kind = kind;
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                activity.setBackCamera(!activity.isBackCamera());
                // Rebinding unbinds the old lens, which turns its torch off, so the flash icon goes off too.
                activity.getBinding().ivFlash.setSelected(false);
                activity.bindCamera();
                return;
        }
    }
}
