package net.elvalia.qrscanner.ui.screen.created;

import created.CreatedDependencies;

import barcode.media.BarcodeSaver;

public final class CreatedScreenFactory implements CreatedViewModel.ViewModelFactory {

    public final CreatedDependencies dependencies;

    public CreatedScreenFactory(CreatedDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CreatedViewModel create(String barcodeId, BarcodeSaver barcodeSaver) {
        // barcodeSaver comes from the caller rather than the dependencies, so each screen supplies
        // its own; the other collaborators are fetched from providers per call.
        return new CreatedViewModel(barcodeId,
                                    dependencies.barcodeRepository.get(),
                                    dependencies.resourceProvider.get(),
                                    dependencies.barcodeContentProvider.get(),
                                    barcodeSaver,
                                    dependencies.mediaHandlerFactory.get());
    }
}
