/*
 * Opens a system picker limited to images and ignores its Boolean; the picked image returns to
 * CameraActivity tagged with requestCodePickImage.
 */
package app.camera

import android.content.Intent

import com.selvevex.seemoreglass.ui.camera.CameraActivity

class OpenGalleryAction(val activity: CameraActivity) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }.also {
            activity.startActivityForResult(it, activity.requestCodePickImage)
        }
    }
}
