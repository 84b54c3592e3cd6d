package barcode.media

import android.content.Context
import android.net.Uri
import app.actions.BitmapLoader
import util.ChecksumUtils
import converter.ResultConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of [BarcodeDecoder] that decodes a scanned barcode bitmap.
 * This class is responsible for loading the bitmap from a URI, decoding it, and parsing the result.
 */
class DefaultBarcodeDecoder(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : BarcodeDecoder {

    override suspend fun decode(uri: Uri): BarcodeDecoder.DecodeResult? =
        withContext(ioDispatcher) {
            // Any exception from loading, decoding or converting becomes a null result through
            // getOrNull.
            runCatching {
                // A URI that cannot be loaded returns null from withContext straight away, so
                // decoding is skipped.
                val bitmap = BitmapLoader.load(context, uri) ?: return@withContext null
                val decodeResult = ChecksumUtils.decodeBitmap(bitmap)
                // The bitmap is recycled as soon as decoding ends and is not touched again.
                bitmap.recycle()
                // Missing or blank text counts as no barcode, so whitespace-only content is never
                // parsed.
                if (decodeResult == null || decodeResult.text == null || decodeResult.text!!.isBlank()) {
                    null
                } else {
                    BarcodeDecoder.DecodeResult(
                        barcodeFormat = decodeResult.barcodeFormat,
                        parsedResult = ResultConverter.convert(decodeResult)
                    )
                }
            }.getOrNull()
        }
}
