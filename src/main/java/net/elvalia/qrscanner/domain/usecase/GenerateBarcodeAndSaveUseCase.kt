/*
 * Declares the contract for rendering a barcode as an image in a given format and saving it to the
 * cache or the gallery. The outcome is reported as a saved path, an error message or Idle. It also
 * declares a status handler that is attached to a CompletableDeferred, and a factory that builds
 * the default implementation from a permission requester.
 */
package net.elvalia.qrscanner.domain.usecase

import kotlinx.coroutines.CompletableDeferred
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.ui.screen.created.CreatedPermissionRequester

/**
 * Generates an image of a [Barcode] and saves it to the given [Destination].
 */
interface GenerateBarcodeAndSaveUseCase {

    suspend fun generateAndSave(
        barcode: Barcode,
        format: BarcodeFormat,
        destination: Destination
    ): Result

    /**
     * Two targets: app cache storage or the user's gallery.
     */
    enum class Destination { Cache, Gallery }

    sealed class Result {
        data class Saved(val path: String) : Result()
        data class Error(val message: String) : Result()
        /**
         * Idle is a singleton state carrying no data, unlike the other two outcomes.
         */
        object Idle : Result()
    }

    interface StatusHandler {
        fun attach(resourceProvider: CompletableDeferred<Boolean>)
        fun isActive(): Boolean
    }

    /** Creates a [DefaultGenerateBarcodeAndSave] for the given [CreatedPermissionRequester]. */
    interface Factory {
        fun create(
            permissionRequester: CreatedPermissionRequester
        ): net.elvalia.qrscanner.domain.usecase.DefaultGenerateBarcodeAndSave
    }
}
