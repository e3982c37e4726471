/*
 * Turns the vertical seek bar's position into CameraX linear zoom; the touch-tracking callbacks do
 * nothing.
 */
package app.camera

import com.selvevex.seemoreglass.ui.camera.CameraActivity
import com.selvevex.seemoreglass.widget.VerticalSeekBar

class ZoomSeekListener(val activity: CameraActivity) : VerticalSeekBar.OnSeekListener {
    override fun onProgressChanged(seekBar: VerticalSeekBar, value: Int, fromUser: Boolean) {
        // Dividing by VerticalSeekBar.MAX gives a fraction, so value equal to MAX means full zoom,
        // 1.0. Values outside 0..1 are dropped, and nothing happens while cameraControl is null.
        val zoomValue = value.toFloat() / VerticalSeekBar.MAX
        if (zoomValue in 0.0..1.0) {
            activity.cameraControl?.setLinearZoom(zoomValue)
        }
    }

    override fun onStartTrackingTouch(seekBar: VerticalSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: VerticalSeekBar) {

    }
}
