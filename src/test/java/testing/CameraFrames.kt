package testing

import android.hardware.Camera
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf

private const val WIDTH = 640
private const val HEIGHT = 480

/** An NV21 preview frame (640x480): grey values with a QR code of [text] in the middle, then flat chroma. */
fun qrFrame(text: String?): ByteArray {
    val frame = ByteArray(WIDTH * HEIGHT * 3 / 2) { if (it < WIDTH * HEIGHT) -1 else -128 }
    val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) } ?: return frame
    for (y in 0 until 300) for (x in 0 until 300) if (code[x, y]) frame[(y + 90) * WIDTH + x + 170] = 0
    return frame
}

/** Hands the frame to the camera's preview callback and lets the decoder thread and main looper finish. */
@Suppress("DEPRECATION")
fun feed(camera: Camera, frame: ByteArray) {
    shadowOf(camera).invokePreviewCallback(frame)
    repeat(20) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
