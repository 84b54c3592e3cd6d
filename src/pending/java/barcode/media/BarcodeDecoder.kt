/*
 * Declares a suspending contract that turns an image Uri into a parsed barcode result paired with
 * its barcode format, or null.
 */
package barcode.media

import android.net.Uri
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.BarcodeFormat

interface BarcodeDecoder {
    enum class ImageDestination {
        Gallery,
        SharedImage
    }

    data class DecodeResult(
        val parsedResult: ParsedResult,
        val barcodeFormat: BarcodeFormat
    ) {
        override fun toString(): String =
            "Result(parsedResult=$parsedResult, barcodeFormat=$barcodeFormat)"
    }

    suspend fun decode(uri: Uri): DecodeResult?
}
