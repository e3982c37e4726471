/*
 * A row of star images that pop in one after another and can then show a chosen score. The init
 * block reads star count, margin and size from XML, adds the stars hidden, and starts a staggered
 * scale-in animation for each one. The last star's animation gets a LastAnimationListener, and
 * every star gets a StarTouchListener with its index. animateToScore scales a star, and when the
 * scale goes back to 1 it fills the stars up to that index, sets score and reports the change.
 * Every animation that is started is kept in animations.
 */
package com.selvevex.seemoreglass.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.selvevex.seemoreglass.R
import listener.LastAnimationListener
import listener.StarTouchListener

class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val animations: MutableList<Animation> = ArrayList()
    var starCount = 5

    var score = 5
    /**
     * Converts dp to px with rounding: 16 dp at density 2.0 gives 32.5, which becomes 32 px.
     */
    var starMargin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    var starSize = (25 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    var onScoreChanged: ((Int) -> Unit)? = null


    fun animateToScore(view: View, scale: Float, index: Int) {

        val pressAnimation = ScaleAnimation(
                1f,
                scale,
                1f,
                scale
                , ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        animations.add(pressAnimation)
        pressAnimation.duration = 200
        pressAnimation.fillAfter = true
        view.startAnimation(pressAnimation)
        // Only the scale-back (1f) animation commits a score, so a press-scale on its own changes
        // nothing.
        if (scale == 1f) {

            pressAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    for (i in 0 until starCount) {
                        if (i <= index) {
                            (getChildAt(i) as ImageView).setImageResource(R.drawable.full_star)
                        } else {
                            (getChildAt(i) as ImageView).setImageResource(R.drawable.empty_star)
                        }
                    }

                    score = index + 1
                    // The listener receives the zero-based index, one less than score; for
                    // example, the third star gives index 2 and score 3.
                    onScoreChanged?.invoke(index)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    companion object {
        const val UNSET_STAR_COUNT = 0
    }

    init {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
        val count = attributes.getInteger(R.styleable.RatingView_star_count, UNSET_STAR_COUNT)
        val margin = attributes.getDimension(R.styleable.RatingView_star_margin, 0f)
        val size = attributes.getDimension(R.styleable.RatingView_star_size, 0f)
        attributes.recycle()
        // A value of 0 from XML means unset, so the default stays.
        if (count != 0) {
            starCount = count
        }
        if (margin != 0f) {
            starMargin = margin.toInt()
        }
        if (size != 0f) {
            starSize = size.toInt()
        }
        for (i in 0 until starCount) {

            val image = ImageView(context)
            image.setImageResource(R.drawable.full_star)

            // Each star stays hidden until the second loop makes it visible as its scale-in
            // animation starts.
            image.visibility = View.INVISIBLE
            val params = LayoutParams(starSize, starSize)
            // Margin goes only between stars, never before the first one.
            if (i != 0) {
                params.leftMargin = starMargin
            }
            addView(image, params)
        }


        for (i in 0 until starCount) {
            val appear = ScaleAnimation(
                    0f,
                    1f,
                    0f,
                    1f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
            animations.add(appear)
            appear.duration = 500
            // Staggers the starts: star i begins i*100 ms in, so five stars finish by 400 + 500 =
            // 900 ms.
            appear.startOffset = (i * 100).toLong()
            val star = getChildAt(i)
            star.visibility = View.VISIBLE
            star.startAnimation(appear)
            if (i == starCount - 1) {

                appear.setAnimationListener(LastAnimationListener(this))
            }
        }


        for (i in 0 until starCount) {
            getChildAt(i).setOnTouchListener(StarTouchListener(this, i))
        }
    }
}
