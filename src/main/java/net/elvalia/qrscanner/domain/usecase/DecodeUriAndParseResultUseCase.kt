/*
 * Contract for decoding a barcode from an image URI, returning its parsed content and format, or
 * null when nothing usable is found.
 */
package net.elvalia.qrscanner.domain.usecase

import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResult

interface DecodeUriAndParseResultUseCase {
    data class Result(val parsedResult: ParsedResult, val barcodeFormat: BarcodeFormat)

    enum class Source {
        Gallery,
        SharedImage,
    }

    suspend operator fun invoke(uri: Uri, source: Source): Result?
}
