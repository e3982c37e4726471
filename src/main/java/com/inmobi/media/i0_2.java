package com.inmobi.media;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selvevex.seemoreglass.ui.camera.CameraActivity;

/**
 * Lambda group of the project's own code: one View.OnTouchListener, built with a kind number.
 * 2 (the only kind built): touches on the camera preview go to the activity's scale detector.
 */
public final class i0_2 implements View.OnTouchListener {
    private final CameraActivity a;
    private final int kind;

    public i0_2(CameraActivity a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // KIND 2: the detector is null until the first bindCamera; the touch is consumed anyway.
        ScaleGestureDetector detector = a.getScaleDetector();
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        return true;
    }
}
