/*
 * Handles the result of a CameraX capture that was written to photoPath. On success it flashes a
 * blink overlay and shows the photo as a thumbnail. It then copies the file into a folder named
 * after the package under the public Pictures directory, with a timestamped .jpg name, and asks
 * the media scanner to index the copy.
 */
package app.camera

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

import com.selvevex.seemoreglass.App
import com.selvevex.seemoreglass.ui.camera.CameraActivity

import fileutil.FileUtils

import java.io.File

class PhotoSaveCallback(
    val activity: CameraActivity,
    val photoPath: String
) : ImageCapture.OnImageSavedCallback {
    /**
     * The toast shows the raw exception message; both outcomes set isCapturing to false.
     */
    override fun onError(exc: ImageCaptureException) {
        Toast.makeText(activity, exc.message.toString(), Toast.LENGTH_LONG).show()
        // 拍照完成，恢复标志位，可再次拍照
        activity.isCapturing = false
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        activity.binding.ivBlink.visibility = View.VISIBLE
        // The blink overlay is hidden after 500 ms, unless the activity has been destroyed by
        // then.
        activity.binding.ivBlink.postDelayed({
            if (!activity.isDestroyed) {
                activity.binding.ivBlink.visibility = View.GONE
            }
        }, 500)
        activity.binding.ivThumbnail.setImageURI(Uri.fromFile(File(photoPath)))
        // For example, with storage mounted this gives <Pictures>/<package name>/<current
        // millis>.jpg; when storage is not mounted the prefix is empty, so the path begins with
        // the separator.
        val destPath = StringBuilder()
            .append((if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                else null)?.absolutePath ?: "")
            .append(File.separator)
            .append(App.instance.packageName)
            .append(File.separator)
            .append(System.currentTimeMillis())
            .append(".jpg")
            .toString()
        val sourceFile = FileUtils.getFile(photoPath)
        val destFile = FileUtils.getFile(destPath)
        // A null source skips the copy, but the scan below still runs for destPath.
        if (sourceFile != null) {
            if (sourceFile.isDirectory) {
                FileUtils.copyDirectory(sourceFile, destFile, null, false)
            } else {
                FileUtils.copyFile(sourceFile, destFile, null, false)
            }
        }

        // The copy is scanned as image/jpeg so it shows up to other apps; the callback only logs
        // the path and URI it gets back.
        MediaScannerConnection.scanFile(
            activity.applicationContext, arrayOf<String>(destPath),
            arrayOf<String>("image/jpeg")
        ) { path, uri -> Log.i("TAG", "path:$path---uri:$uri") }
        // 拍照完成，恢复标志位，可再次拍照
        activity.isCapturing = false
    }
}
