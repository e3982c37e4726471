package cameraactions;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selvevex.seemoreglass.ui.camera.CameraActivity;

/**
 * Built with kind 2: touches on the camera preview go to the activity's scale detector.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    private final CameraActivity activity;
    private final int kind;

    public PreviewTouchListener(CameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector is null until the first bindCamera; the touch is consumed anyway.
        ScaleGestureDetector detector = activity.getScaleDetector();
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        return true;
    }
}
