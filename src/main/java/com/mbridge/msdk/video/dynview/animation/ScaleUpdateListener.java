/*
 * Drives a view's scale from a float animation, applying each frame's value equally to X and Y so
 * the view resizes without distortion.
 */
package com.mbridge.msdk.video.dynview.animation;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final ViewAnimationHelper owner;

    public ScaleUpdateListener(ViewAnimationHelper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Values must be Float, as from ValueAnimator.ofFloat, or the cast fails; 1.0 is natural
        // size.
        this.view.setScaleX(((Float) animation.getAnimatedValue()).floatValue());
        this.view.setScaleY(((Float) animation.getAnimatedValue()).floatValue());
    }
}
