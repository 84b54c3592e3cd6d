/*
 * Shows the back camera's preview and decodes its frames one at a time. Surface callbacks and
 * startPreview or stopPreview open and release the camera, guarded by the started flag so that the
 * camera opens only when both the surface exists and scanning is wanted. Each preview frame is
 * skipped while the decoding flag is set; otherwise it goes to the shared decoder thread, and the
 * result comes back through the main handler. That handler clears the flag or, in SINGLE mode,
 * keeps it set to stop further decoding. The zoom and flash setters and the slider all go through
 * applyParameters, which also pushes the clamped zoom back to the slider.
 */
package net.elvalia.qrscanner.scanner

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.material.slider.Slider
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors

/**
 * Runs the back camera's preview in [view] and decodes its frames with ZXing on a background
 * thread; results reach the decode callback on the main thread. Flash and zoom go to the camera
 * parameters whenever the camera is open. Start and stop may be called from any thread.
 */
@Suppress("DEPRECATION")
class CodeScanner(context: Context, private val view: CodeScannerView) : SurfaceHolder.Callback, Camera.PreviewCallback {

    private val windowManager = context.getSystemService(WindowManager::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val reader = MultiFormatReader()
    private var camera: Camera? = null
    /**
     * Set from the camera's parameters in openCamera before the preview and its callback start, so
     * onPreviewFrame never reads it uninitialised.
     */
    private lateinit var previewSize: Camera.Size
    /**
     * Degrees the preview is turned for display, 0, 90, 180 or 270; also decides whether frames
     * are rotated before decoding.
     */
    private var rotation = 0
    private var started = false

    /** True while a frame is decoded, and after a SINGLE result until the next start. */
    @Volatile private var decoding = false
    private var decodeCallback: DecodeCallback? = null

    var errorCallback: ErrorCallback? = null
    var scanMode = ScanMode.SINGLE

    /** Camera.Parameters zoom, kept within 0..maxZoom when applied. */
    var zoom = 0
        set(value) {
            field = value
            applyParameters()
        }

    /** The torch state; switched on the camera when it supports a torch. */
    var flashEnabled = false
        set(value) {
            field = value
            applyParameters()
        }

    init {
        view.surfaceView.holder.addCallback(this)
        // Only drags by the user set the zoom, because applyParameters itself moves the slider,
        // and reacting to that would loop.
        view.zoomSlider.sliderOnChangeListener = Slider.OnChangeListener { _, value, fromUser ->
            if (fromUser) zoom = value.toInt()
        }
    }

    /**
     * Limits the reader to these ZXing formats; an empty list is passed on to the hint as it is.
     */
    fun setFormats(formats: List<BarcodeFormat>) = reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))

    fun setDecodeCallback(callback: DecodeCallback?) {
        decodeCallback = callback
    }

    /** Opens the camera now if the surface exists, otherwise once it is created. */
    @Synchronized
    fun startPreview() {
        started = true
        // Clears a SINGLE-mode stop left by the last result, so a restarted preview decodes again.
        decoding = false
        // When the surface does not exist yet, surfaceCreated opens the camera later because
        // started is already true.
        if (view.surfaceView.holder.surface?.isValid == true) openCamera()
    }

    @Synchronized
    fun stopPreview() {
        started = false
        releaseCamera()
    }

    @Synchronized
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (started) openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    @Synchronized
    override fun surfaceDestroyed(holder: SurfaceHolder) = releaseCamera()

    /**
     * Runs on the camera's callback thread; at most one frame is being decoded at a time, and
     * frames that arrive meanwhile are dropped.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (decoding || scanMode == ScanMode.PREVIEW) return
        decoding = true
        val size = previewSize
        // True for 90 or 270 degrees, where the frame's landscape buffer must be turned upright
        // before decoding.
        val rotated = rotation % 180 != 0
        decoder.execute {
            val result = decode(data, size.width, size.height, rotated)
            mainHandler.post {
                // Runs on the main thread, so the mode is read after the decode and a switch to
                // PREVIEW during decoding drops the result.
                decoding = false
                if (result == null || scanMode == ScanMode.PREVIEW) return@post
                // In SINGLE mode the flag stays set after a result, so onPreviewFrame ignores
                // frames until startPreview clears it.
                decoding = scanMode == ScanMode.SINGLE
                decodeCallback?.onDecoded(result)
            }
        }
    }

    private fun openCamera() {
        if (camera != null) return
        try {
            val info = Camera.CameraInfo()
            // first throws when no camera faces back; the catch below releases and reports it.
            val id = (0 until Camera.getNumberOfCameras()).first {
                Camera.getCameraInfo(it, info)
                info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
            }
            // Camera orientation minus the display rotation in degrees, kept in 0..359: a sensor
            // at 90 with the display at ROTATION_90 (1) gives (90 - 90 + 360) % 360 = 0.
            rotation = (info.orientation - 90 * windowManager.defaultDisplay.rotation + 360) % 360
            camera = Camera.open(id)
            camera?.apply {
                setDisplayOrientation(rotation)
                previewSize = parameters.previewSize
                setPreviewDisplay(view.surfaceView.holder)
                setPreviewCallback(this@CodeScanner)
                startPreview()
            }
            // Applies zoom and flash that were set while the camera was closed.
            applyParameters()
        } catch (e: Exception) {
            releaseCamera()
            // Without an error callback the exception is rethrown to the caller of start or of the
            // surface callback.
            errorCallback?.onError(e) ?: throw e
        }
    }

    @Synchronized
    private fun applyParameters() {
        val camera = camera ?: return
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
            parameters.flashMode = if (flashEnabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
        val maxZoom = if (parameters.isZoomSupported) parameters.maxZoom else 0
        if (parameters.isZoomSupported) parameters.zoom = zoom.coerceIn(0, maxZoom)
        camera.parameters = parameters
        // Posted because applyParameters can run on any thread, and views may only be touched on
        // the main thread.
        mainHandler.post { view.zoomSlider.setSliderValues(zoom.coerceIn(0, maxZoom), 0, maxZoom) }
    }

    private fun releaseCamera() {
        camera?.apply {
            // The frame callback is removed before release, so no frame reaches onPreviewFrame for
            // a released camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    /** Decodes the luminance (Y plane) of an NV21 frame, turned upright first when [rotated]. */
    private fun decode(data: ByteArray, width: Int, height: Int, rotated: Boolean): Result? {
        val source = if (rotated) {
            val upright = ByteArray(width * height)
            // Turns the Y plane 90 degrees clockwise: source pixel (x, y) goes to row x, column
            // height - 1 - y of an image height wide. With width 4 and height 2, pixel (0, 0)
            // lands at index 1.
            for (y in 0 until height) for (x in 0 until width) upright[x * height + height - 1 - y] = data[y * width + x]
            PlanarYUVLuminanceSource(upright, height, width, 0, 0, height, width, false)
        } else {
            PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        }
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            // Reset after every frame, success or not, so no state from one frame carries into the
            // next.
            reader.reset()
        }
    }

    private companion object {
        /** One decoding thread for every scanner. */
        val decoder = Executors.newSingleThreadExecutor()
    }
}

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Exception)
}
