package barcode.media

import android.net.Uri
import parsing.ParsedResult
import zxing.ScanFormat

interface BarcodeDecoder {
    enum class ImageDestination {
        Gallery,
        SharedImage
    }

    data class DecodeResult(
        val parsedResult: ParsedResult,
        val barcodeFormat: ScanFormat
    ) {
        override fun toString(): String =
            "Result(parsedResult=$parsedResult, barcodeFormat=$barcodeFormat)"
    }

    /**
     * A null result means no barcode content was obtained from the image at uri.
     */
    suspend fun decode(uri: Uri): DecodeResult?
}
