package net.elvalia.qrscanner.domain.usecase

import barcode.BarcodeEntry
import com.google.zxing.client.result.ParsedResult
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource

/**
 * Turns a decoded code into the app's barcode and stores it in the history.
 */
interface ParseBarcodeUseCase {
    data class Params(val parsedResult: ParsedResult, val source: BarcodeSource, val format: BarcodeFormat)

    suspend operator fun invoke(params: Params): BarcodeEntry
}
