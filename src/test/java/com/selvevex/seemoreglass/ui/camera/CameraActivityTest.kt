/*
 * Runs CameraActivity against Robolectric's camera2 shadows with native graphics. Before each
 * test, the two cameras are registered with the CameraManager shadow and the camera system
 * features are enabled. The activity is built lazily with the camera permission granted. Because
 * CameraX binds and opens the camera on its own threads, the tests poll with waitFor until the
 * lens reports OPEN before they exercise zoom, torch, lens switch or capture.
 */
package com.selvevex.seemoreglass.ui.camera

import android.Manifest
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.core.TorchState
import app.camera.PhotoSaveCallback
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.time.Duration

/** The camera screen on two shadow cameras (back "0" with a flash unit, front "1" without) and 4x digital zoom. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun addCameras() {
        // A mounted external storage state lets the saved-photo test write its copy under the
        // public Pictures directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for ((id, facing) in listOf("0" to CC.LENS_FACING_BACK, "1" to CC.LENS_FACING_FRONT)) {
            val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
            val map = StreamConfigurationMapBuilder.newBuilder()
            // Every size is offered in all three formats, so each camera reports the same output
            // sizes for every format.
            for (s in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))) {
                // HAL formats BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888
                map.addOutputSize(0x21, s).addOutputSize(0x22, s).addOutputSize(0x23, s)
            }
            // A max digital zoom of 4 bounds the zoom ratio to 1..4, which the pinch arithmetic
            // below relies on.
            shadowOf(chars).apply {
                set(CC.LENS_FACING, facing)
                set(CC.INFO_SUPPORTED_HARDWARE_LEVEL, CC.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                set(CC.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CC.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                set(CC.SENSOR_ORIENTATION, 90)
                set(CC.FLASH_INFO_AVAILABLE, facing == CC.LENS_FACING_BACK)
                set(CC.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
                set(CC.SCALER_STREAM_CONFIGURATION_MAP, map.build())
            }
            // Registered under the string ids, so CameraX enumerates exactly these two cameras.
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, chars)
        }
        // The three features make package manager checks report a camera, a front camera and any
        // camera.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.front", true)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.any", true)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The permission is granted only on first access, so an activity built before anything touches
     * controller runs without it.
     */
    private val controller by lazy {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(CameraActivity::class.java).setup()
    }

    /** CameraX works on its own threads and retries with postDelayed: move the clock until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Each of the 600 rounds moves the virtual clock 100 ms, up to 60 virtual seconds, and
        // sleeps 10 ms of real time; done() is checked once more after the last round.
        repeat(600) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives CameraX's background threads time to run, because idleFor only
            // advances the main looper.
            Thread.sleep(10)
        }
        return done()
    }

    /** Opens the screen with the permission and waits until the chosen lens is open. */
    private fun open(): CameraActivity = controller.get().also { a ->
        assertTrue(waitFor { a.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN })
    }

    @Test
    fun opensPermissionPageWithoutPermissionElseBindsBackCamera() {
        // Built without the permission, the activity finishes and opens the permission page before
        // any camera provider is obtained.
        val denied = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        assertTrue(denied.isFinishing)
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(denied.cameraProvider)

        // open() reaches the lazy controller, which grants the permission first.
        val a = open()
        assertFalse(a.isFinishing)
        assertNotNull(a.cameraProvider)
        assertNotNull(a.cameraControl)
        assertEquals(CameraSelector.LENS_FACING_BACK, a.cameraInfo!!.lensFacing)
        assertTrue(a.cameraProvider!!.isBound(a.imageCapture.value))
    }

    /**
     * Builds one MotionEvent from x,y pairs, giving pointer i the id i; four floats, for example,
     * make two pointers.
     */
    private fun touch(v: View, action: Int, vararg xy: Float): Boolean {
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val t = SystemClock.uptimeMillis()
        // The down time and the event time are the same instant, with precision 1 and no meta
        // state, button state or flags.
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun seekBarAndPinchSetZoomAndResumeReappliesIt() {
        val a = open()
        val zoom = { a.cameraInfo!!.zoomState.value!! }
        val bar = a.binding.zoomSeekBar
        // A touch above the track clamps to 100: full linear zoom
        touch(bar, MotionEvent.ACTION_DOWN, 5f, -50f)
        assertEquals(100, bar.progress)
        // The progress maps to linear zoom as progress / 100, so 100 gives 1.0 and 50 gives 0.5.
        assertEquals(1f, zoom().linearZoom, 0.01f)
        bar.progress = 50
        assertEquals(0.5f, zoom().linearZoom, 0.01f)
        // The camera is zoomed out directly, bypassing the bar, so the check after pause and
        // resume can show the bar's 50 being applied again.
        a.cameraControl!!.setLinearZoom(0f)
        controller.pause().resume()
        assertEquals(0.5f, zoom().linearZoom, 0.01f)

        // Pinch apart: spans 200 -> 400 (begin) -> 800, so 1.6x (linear 0.5) times 2
        val pv = a.binding.previewView
        touch(pv, MotionEvent.ACTION_DOWN, 300f, 300f)
        // The pointer index 1 sits in the action's bits from 8 up, so this is the second finger
        // going down; the span starts at 200.
        touch(pv, MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 300f, 300f, 300f, 500f)
        touch(pv, MotionEvent.ACTION_MOVE, 300f, 200f, 300f, 600f)
        touch(pv, MotionEvent.ACTION_MOVE, 300f, 0f, 300f, 800f)
        // With a zoom range of 1..4, linear 0.5 gives 1 / (1 − 0.5 × 0.75) = 1.6. Doubling gives
        // 3.2, whose linear value is (1 − 1/3.2) / 0.75 ≈ 0.917, so the bar reads 91.
        assertEquals(91, bar.progress)
        assertEquals(3.2f, zoom().zoomRatio, 0.1f)
    }

    @Test
    fun backFinishesSwitchFlipsLensFlashTogglesTorch() {
        val a = open()
        val flash = a.binding.ivFlash
        flash.performClick()
        assertTrue(flash.isSelected)
        assertEquals(TorchState.ON, a.cameraInfo!!.torchState.value)
        flash.performClick()
        assertFalse(flash.isSelected)
        assertEquals(TorchState.OFF, a.cameraInfo!!.torchState.value)

        // The torch is turned on again before the lens switch, so the assert that follows shows
        // the switch clears the flash icon.
        flash.performClick()
        a.binding.ivSwitch.performClick()
        assertFalse(a.isBackCamera)
        assertFalse(flash.isSelected)
        assertEquals(CameraSelector.LENS_FACING_FRONT, a.cameraInfo!!.lensFacing)
        // The front lens must be open before the flash click, or the click would run against a
        // camera still opening.
        assertTrue(waitFor { a.cameraInfo!!.cameraState.value?.type == CameraState.Type.OPEN })
        // The front lens has no flash unit: the icon stays off.
        flash.performClick()
        assertFalse(flash.isSelected)
        a.binding.ivSwitch.performClick()
        assertEquals(CameraSelector.LENS_FACING_BACK, a.cameraInfo!!.lensFacing)
        assertTrue(waitFor { a.cameraInfo!!.cameraState.value?.type == CameraState.Type.OPEN })

        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun captureRunsOneAtATimeAndShowsItsError() {
        val a = open()
        // Unbound, takePicture answers at once with an error on the main thread
        a.cameraProvider!!.unbindAll()
        // While a capture is marked as running, a tap does nothing: no toast appears and the flag
        // stays set.
        a.isCapturing = true
        a.binding.ivCapture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())
        assertTrue(a.isCapturing)

        a.isCapturing = false
        // With the flag cleared, the capture runs against the unbound use case, fails, resets the
        // flag and shows the error text in a toast.
        a.binding.ivCapture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(a.isCapturing)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Not bound"))
    }

    @Test
    fun savedPhotoBlinksShowsThumbnailAndIsCopiedToPicturesAndScanned() {
        val a = open()
        val photo = File(a.filesDir, "1.jpg")
        photo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        a.isCapturing = true
        // The save callback is called directly with a null URI, so the copy, thumbnail and blink
        // are tested without a real capture.
        PhotoSaveCallback(a, photo.absolutePath).onImageSaved(ImageCapture.OutputFileResults(null))
        assertFalse(a.isCapturing)
        assertNotNull(a.binding.ivThumbnail.drawable)
        // The copy is expected as the only file in a folder named after the package, inside public
        // Pictures.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), a.packageName)
        val copy = dir.listFiles()!!.single()
        assertArrayEquals(photo.readBytes(), copy.readBytes())
        assertEquals(setOf(copy.absolutePath), ShadowMediaScannerConnection.getSavedPaths())

        assertEquals(View.VISIBLE, a.binding.ivBlink.visibility)
        // The blink view stays for 499 ms and is gone once 500 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertEquals(View.VISIBLE, a.binding.ivBlink.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(View.GONE, a.binding.ivBlink.visibility)
    }

    @Test
    fun galleryOpensImagePicker() {
        // The gallery button needs no open camera, so the activity is used without waiting for the
        // lens.
        val a = controller.get()
        a.binding.ivGallery.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals("android.intent.action.GET_CONTENT", started.intent.action)
        assertEquals("image/*", started.intent.type)
        // The request code is compared to the activity's own field, so the result handler and the
        // launcher stay in step.
        assertEquals(a.requestCodePickImage, started.requestCode)
    }
}
