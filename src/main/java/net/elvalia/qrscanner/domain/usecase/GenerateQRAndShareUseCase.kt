package net.elvalia.qrscanner.domain.usecase

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat

/**
 * Generates an image of a [Barcode] and shares it; false when nothing could be shared.
 */
interface GenerateQRAndShareUseCase {

    suspend fun generateAndShare(barcode: Barcode, format: BarcodeFormat): Boolean

    /** Creates the share use case over the given save use case. */
    interface Factory {
        fun create(generateBarcodeAndSaveUseCase: GenerateBarcodeAndSaveUseCase): GenerateQRAndShareUseCase
    }
}
