/*
 * Builds a CreateBarcodeViewModel for a chosen barcode format and type, taking the repository,
 * clipboard helper and event tracker from the held CreateViewModel_Factory on each create call.
 */
package net.elvalia.qrscanner.ui.screen.create;

import net.elvalia.qrscanner.domain.model.BarcodeFormat;
import net.elvalia.qrscanner.domain.model.BarcodeType;

import app.di.CreateViewModel_Factory;

public final class CreateScreenFactory implements CreateBarcodeViewModel.CreateBarcodeViewModelFactory {

    public final CreateViewModel_Factory dependencies;

    public CreateScreenFactory(CreateViewModel_Factory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CreateBarcodeViewModel create(BarcodeFormat barcodeFormat, BarcodeType barcodeType) {
        // The constructor takes barcodeType before barcodeFormat, the reverse of this method's
        // parameter order, so keep that in mind when changing either signature.
        return new CreateBarcodeViewModel(dependencies.barcodeRepository.get(), dependencies.clipboardHelper.get(), barcodeType, barcodeFormat, dependencies.createBarcodeEventTracker.get());
    }
}
