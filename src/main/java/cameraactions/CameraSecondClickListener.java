package cameraactions;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import app.camera.PhotoSaveCallback;

import com.selvevex.seemoreglass.ui.camera.CameraActivity;

import java.io.File;

/**
 * One listener class serves two camera buttons. Kind 0 (flash) turns the torch on or off; every
 * other value (capture) takes one picture into the app's own files.
 */
public final class CameraSecondClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraActivity activity;

    public CameraSecondClickListener(CameraActivity cameraActivity, int kind) {
        this.kind = kind;
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The icon's selected state shows whether the torch is on; a lens without a flash
                // unit has none to turn on.
                CameraInfo info = activity.getCameraInfo();
                if (info == null || !info.hasFlashUnit()) {
                    return;
                }
                ImageView flash = activity.getBinding().ivFlash;
                boolean on = !flash.isSelected();
                // bindCamera sets the control together with the info checked above.
                activity.getCameraControl().enableTorch(on);
                flash.setSelected(on);
                return;
            default:
                // isCapturing marks a capture in progress; PhotoSaveCallback clears it, so a
                // second tap before then takes nothing.
                if (activity.isCapturing()) {
                    return;
                }
                activity.setCapturing(true);
                File file = new File(activity.getFilesDir(), System.currentTimeMillis() + ".jpg");
                // The callback runs on the main thread, as it updates views.
                activity.getImageCapture().getValue().takePicture(
                        new ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(activity),
                        new PhotoSaveCallback(activity, file.getAbsolutePath()));
                return;
        }
    }
}
