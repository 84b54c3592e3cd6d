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
    @JvmField val analyticsTracker: Provider<BarcodeAnalyticsTracker>,
    @JvmField val generateQRAndShareUseCaseFactory: Provider<GenerateQRAndShareUseCase.Factory>
)
