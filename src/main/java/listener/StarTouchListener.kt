package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.selvevex.seemoreglass.widget.RatingView

class StarTouchListener(val ratingView: RatingView, val index: Int) : View.OnTouchListener {
    /**
     * A press scales the star up; the release scales it back, which sets the score up to this star.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> ratingView.animateToScore(v, 1.2f, index)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ratingView.animateToScore(v, 1f, index)
        }
        return true
    }
}
