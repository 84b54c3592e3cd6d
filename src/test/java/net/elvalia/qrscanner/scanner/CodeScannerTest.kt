/*
 * Tests CodeScanner on Robolectric's camera. Setup registers camera 0 with orientation 90 and
 * starts the preview on a CodeScannerView. It then reports the surface as created and keeps the
 * Camera the scanner holds, read from its private field. Each test feeds preview frames to that
 * camera and checks the decode callback's results. It expects one result in single mode even for
 * two QR frames, none for a frame without a code and none in preview mode. It also checks that
 * flash and zoom land in the camera parameters.
 */
package net.elvalia.qrscanner.scanner

import android.app.Activity
import android.hardware.Camera
import android.view.ContextThemeWrapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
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
import testing.feed
import testing.qrFrame

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class CodeScannerTest {

    private val results = mutableListOf<Result>()
    private lateinit var scanner: CodeScanner
    private lateinit var camera: Camera

    @Before
    fun startScanner() {
        // Registered before the scanner starts, so there is a camera for it to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The themed wrapper gives the view a Material Components theme to resolve its attributes
        // from.
        val view = CodeScannerView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents))
        activity.setContentView(view)
        scanner = CodeScanner(activity, view)
        scanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        scanner.setDecodeCallback { results += it }
        scanner.startPreview()
        // The stand-in surface never reports itself created; the test does it as the system would.
        shadowOf(view.surfaceView).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.surfaceView.holder) }
        // The field name must match CodeScanner's private field; renaming that field breaks this
        // lookup.
        camera = ReflectionHelpers.getField(scanner, "camera")
    }

    @Test
    fun singleModeDecodesAQrCodeOnce() {
        feed(camera, qrFrame("https://example.com/menu"))
        // A second identical frame must not give a second result in the default mode.
        feed(camera, qrFrame("https://example.com/menu"))

        assertEquals("https://example.com/menu", results.single().text)
        assertEquals(BarcodeFormat.QR_CODE, results.single().barcodeFormat)
    }

    @Test
    fun frameWithoutCodeCallsNothing() {
        feed(camera, qrFrame(null))

        assertTrue(results.isEmpty())
    }

    @Test
    fun previewModeDecodesNothing() {
        // Set after startup, so the mode changes while the preview is running.
        scanner.scanMode = ScanMode.PREVIEW

        feed(camera, qrFrame("https://example.com/menu"))

        assertTrue(results.isEmpty())
    }

    @Test
    fun flashAndZoomGoToTheCameraParameters() {
        // The parameters offer a torch and zoom up to 10, so the values requested below are within
        // what the camera reports.
        camera.parameters.apply {
            set("flash-mode-values", "off,torch")
            set("zoom-supported", "true")
            set("max-zoom", "10")
        }

        scanner.flashEnabled = true
        // 3 lies within max-zoom 10 and reaches the parameters unchanged.
        scanner.zoom = 3

        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        assertEquals(3, camera.parameters.zoom)
    }
}
