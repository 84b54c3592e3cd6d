package net.elvalia.qrscanner.ui.screen.create;

import barcode.BarcodeFormat;
import barcode.BarcodeType;

import generator.CreateDependencies;

public final class CreateScreenFactory implements CreateViewModel.ViewModelFactory {

    public final CreateDependencies dependencies;

    public CreateScreenFactory(CreateDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CreateViewModel create(BarcodeFormat barcodeFormat, BarcodeType barcodeType) {
        // Argument order differs here: create receives format before type, while the view model
        // constructor takes barcodeType before barcodeFormat.
        return new CreateViewModel(dependencies.barcodeRepository.get(), dependencies.clipboardHelper.get(), barcodeType, barcodeFormat, dependencies.barcodeGenerator.get());
    }
}
