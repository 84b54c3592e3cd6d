/*
 * Builds a BarcodeCreatedViewModel from a barcode id and a caller-supplied
 * GenerateBarcodeAndSaveUseCase, filling the repository, resource provider, analytics tracker and
 * share use case factory from the held CreatedDependencies.
 */
package net.elvalia.qrscanner.ui.screen.created;

import created.CreatedDependencies;

import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase;

public final class CreatedScreenFactory implements BarcodeCreatedViewModel.ViewModelFactory {

    public final CreatedDependencies dependencies;

    public CreatedScreenFactory(CreatedDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final BarcodeCreatedViewModel create(String barcodeId, GenerateBarcodeAndSaveUseCase barcodeSaver) {
        // Only barcodeId and barcodeSaver vary per call; the other four arguments are read through
        // get() when create runs, and the share factory's get() result is passed on as it is.
        return new BarcodeCreatedViewModel(barcodeId,
                                    dependencies.barcodeRepository.get(),
                                    dependencies.resourceProvider.get(),
                                    dependencies.analyticsTracker.get(),
                                    barcodeSaver,
                                    dependencies.generateQRAndShareUseCaseFactory.get());
    }
}
