package listener

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.selvevex.seemoreglass.widget.RatingView

class LastAnimationListener(val ratingView: RatingView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Once the whole row has appeared, the last star pulses once as a hint towards the top score.
     */
    override fun onAnimationEnd(animation: Animation) {
        val pulse = ScaleAnimation(
            1f, 1.2f, 1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        pulse.duration = 300
        pulse.repeatCount = 1
        pulse.repeatMode = Animation.REVERSE
        ratingView.getChildAt(ratingView.starCount - 1).startAnimation(pulse)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
