package created

import app.actions.ResourceProvider
import app.barcode.created.BarcodeAnalyticsTracker
import javax.inject.Provider
import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import net.elvalia.qrscanner.domain.usecase.GenerateQRAndShareUseCase

/**
 * The created-barcode view model's providers, which CreatedScreenFactory reads per screen.
 */
class CreatedDependencies(
    @JvmField val barcodeRepository: Provider<BarcodeRepository>,
    @JvmField val resourceProvider: Provider<ResourceProvider>,
    @JvmField val barcodeContentProvider: Provider<BarcodeAnalyticsTracker>,
    @JvmField val mediaHandlerFactory: Provider<GenerateQRAndShareUseCase.Factory>
)
