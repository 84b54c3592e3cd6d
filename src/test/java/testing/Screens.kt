package testing

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.QrScannerComponent
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import net.elvalia.qrscanner.util.IntentLauncher
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Writes a PNG holding a QR code of [text], or a plain white one when [text] is null. */
fun writePng(file: File, text: String?): File {
    val size = 300
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
    val pixels = IntArray(size * size) { if (matrix?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
    val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Whether a text view under [this] shows [text]. */
fun View.hasText(text: String): Boolean =
    this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

/** The app's own repository, as its screens reach it. */
fun repository(): BarcodeRepository =
    (IntentLauncher.getAppComponent(RuntimeEnvironment.getApplication()) as QrScannerComponent).barcodeRepositoryProvider.get()
