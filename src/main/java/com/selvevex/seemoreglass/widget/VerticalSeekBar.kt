/*
 * Draws a vertical 0..100 slider and turns touches into progress. Touches and the progress setter
 * both go through update, which clamps, skips unchanged values, redraws and notifies. onDraw and
 * onTouchEvent map between progress and the same vertical span, inset by the thumb radius at each
 * end.
 */
package com.selvevex.seemoreglass.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Vertical slider with progress 0..100, 0 at the bottom: a track line and a round thumb. A drag
 * reports its changes with fromUser = true, setting [progress] in code with fromUser = false.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    interface OnSeekListener {
        fun onProgressChanged(seekBar: VerticalSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: VerticalSeekBar)
        fun onStopTrackingTouch(seekBar: VerticalSeekBar)
    }

    private var listener: OnSeekListener? = null
    private var value = 0
    private val thumbRadius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = thumbRadius / 3
    }

    var progress: Int
        get() = value
        set(progress) = update(progress, false)

    fun setOnVerticalSeekBarChangeListener(l: OnSeekListener) {
        listener = l
    }

    /** Clamps to 0..100; the listener hears only real changes. */
    private fun update(progress: Int, fromUser: Boolean) {
        val clamped = progress.coerceIn(0, MAX)
        if (clamped == value) return
        value = clamped
        invalidate()
        listener?.onProgressChanged(this, clamped, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val top = paddingTop + thumbRadius
        val bottom = height - paddingBottom - thumbRadius
        // The same paint draws the track at half opacity and the thumb at full opacity.
        paint.alpha = 128
        canvas.drawLine(x, top, x, bottom, paint)
        paint.alpha = 255
        // Example: with top 20, bottom 220 and value 25, the thumb centre sits at 220 - 200*25/100
        // = 170.
        canvas.drawCircle(x, bottom - (bottom - top) * value / MAX, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the drag once it has started.
            parent?.requestDisallowInterceptTouchEvent(true)
            listener?.onStartTrackingTouch(this)
        }
        // The thumb's centre runs between one radius from the top and one from the bottom.
        val span = height - paddingTop - paddingBottom - 2 * thumbRadius
        // A cancel reports no position. When there is no room for the thumb to travel, the
        // progress stays as it is.
        if (action != MotionEvent.ACTION_CANCEL && span > 0) {
            // This is the inverse of onDraw. With height 240, no padding and radius 20 (span 200),
            // a touch at y 70 gives (240-20-70)*100/200 = 75. Points outside the track are clamped
            // in update.
            update(((height - paddingBottom - thumbRadius - event.y) * MAX / span).roundToInt(), true)
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener?.onStopTrackingTouch(this)
        }
        return true
    }

    companion object {
        const val MAX = 100
    }
}
