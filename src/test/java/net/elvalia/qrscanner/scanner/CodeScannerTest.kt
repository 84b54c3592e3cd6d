package net.elvalia.qrscanner.scanner

import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.view.ContextThemeWrapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class CodeScannerTest {

    private val results = mutableListOf<Result>()
    private lateinit var scanner: CodeScanner
    private lateinit var camera: Camera

    @Before
    fun startScanner() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CodeScannerView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents))
        activity.setContentView(view)
        scanner = CodeScanner(activity, view)
        scanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        scanner.setDecodeCallback { results += it }
        scanner.startPreview()
        // The stand-in surface never reports itself created; the test does it as the system would.
        shadowOf(view.surfaceView).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.surfaceView.holder) }
        camera = ReflectionHelpers.getField(scanner, "camera")
    }

    @Test
    fun singleModeDecodesAQrCodeOnce() {
        feed(frame("https://example.com/menu"))
        feed(frame("https://example.com/menu"))

        assertEquals("https://example.com/menu", results.single().text)
        assertEquals(BarcodeFormat.QR_CODE, results.single().barcodeFormat)
    }

    @Test
    fun frameWithoutCodeCallsNothing() {
        feed(frame(null))

        assertTrue(results.isEmpty())
    }

    @Test
    fun previewModeDecodesNothing() {
        scanner.scanMode = ScanMode.PREVIEW

        feed(frame("https://example.com/menu"))

        assertTrue(results.isEmpty())
    }

    @Test
    fun flashAndZoomGoToTheCameraParameters() {
        camera.parameters.apply {
            set("flash-mode-values", "off,torch")
            set("zoom-supported", "true")
            set("max-zoom", "10")
        }

        scanner.flashEnabled = true
        scanner.zoom = 3

        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        assertEquals(3, camera.parameters.zoom)
    }

    /** An NV21 preview frame (640x480): grey values with a QR code of [text] in the middle, then flat chroma. */
    private fun frame(text: String?): ByteArray {
        val frame = ByteArray(WIDTH * HEIGHT * 3 / 2) { if (it < WIDTH * HEIGHT) -1 else -128 }
        val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) } ?: return frame
        for (y in 0 until 300) for (x in 0 until 300) if (code[x, y]) frame[(y + 90) * WIDTH + x + 170] = 0
        return frame
    }

    /** Hands the frame to the camera's preview callback and lets the decoder thread and main looper finish. */
    private fun feed(frame: ByteArray) {
        shadowOf(camera).invokePreviewCallback(frame)
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private companion object {
        const val WIDTH = 640
        const val HEIGHT = 480
    }
}
