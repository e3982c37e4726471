/*
 * Animates a view's width by writing each frame's integer value, in pixels, into its layout
 * params.
 */
package com.mbridge.msdk.video.dynview.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final ViewAnimationHelper owner;

    public WidthUpdateListener(ViewAnimationHelper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // Needs Integer values, as from ValueAnimator.ofInt, or the cast fails.
        params.width = ((Integer) animation.getAnimatedValue()).intValue();
        // Reassigning the params requests a new layout; changing the width field alone would not.
        this.view.setLayoutParams(params);
    }
}
