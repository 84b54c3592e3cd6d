/*
 * Decodes a barcode from an image URI and parses its text into a ZXing ParsedResult paired with
 * the barcode format. The URI is loaded into a bitmap, which is passed to
 * ChecksumUtils.decodeBitmap and recycled before parsing. Each failure is reported to
 * LyrebirdErrorReporter and yields null: no bitmap, no decoded barcode, blank text or a thrown
 * exception.
 */
package net.elvalia.qrscanner.domain.usecase

import android.content.Context
import android.net.Uri
import errorreporter.LyrebirdErrorReporter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.util.getBitmap
import com.google.zxing.client.result.ResultParser
import util.ChecksumUtils

@Singleton
class DefaultDecodeUriAndParseResultUseCase @Inject constructor(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
) : DecodeUriAndParseResultUseCase {

    override suspend fun invoke(
        uri: Uri,
        source: DecodeUriAndParseResultUseCase.Source,
    ): DecodeUriAndParseResultUseCase.Result? = withContext(mainDispatcher) {
        // Exceptions from loading, decoding or parsing land in onFailure for reporting, and
        // getOrNull then turns them into null.
        runCatching {
            val decodedBitmap = context.getBitmap(uri)
            if (decodedBitmap != null) {

                val decodedBarcode = ChecksumUtils.decodeBitmap(decodedBitmap)
                val decodedText = decodedBarcode?.text
                // The bitmap is freed once decoding is done and must not be touched after this
                // line.
                decodedBitmap.recycle()

                // Whitespace-only text counts as no result, the same as null text.
                if (decodedText.isNullOrBlank().not()) {
                    val parsedResult = ResultParser.parseResult(decodedBarcode)
                    DecodeUriAndParseResultUseCase.Result(
                        parsedResult = parsedResult,
                        barcodeFormat = decodedBarcode.barcodeFormat,
                    )
                } else {
                    if (decodedBarcode == null) {
                        reportError("The result of decoding image (${source.name}) is null!")
                    } else {
                        reportError("The text of BarcodeResult (${source.name}) is null!")
                    }
                    null
                }
            } else {
                reportError("Could not decode image ($source)")
                null
            }
        }.onFailure { error ->
            LyrebirdErrorReporter.report(error)
        }.getOrNull()
    }

    private fun reportError(message: String) {
        LyrebirdErrorReporter.report(IllegalStateException(message))
    }
}
