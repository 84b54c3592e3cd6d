/*
 * Builds a ScanResultViewModel for a given barcode id, pulling its other five constructor
 * arguments from the held ResultViewModel_Factory.
 */
package net.elvalia.qrscanner.ui.common.result;

import app.di.ResultViewModel_Factory;

public final class ResultViewModelFactory implements ScanResultViewModel.ScanResultViewModelFactory {

    public final ResultViewModel_Factory dependencies;

    public ResultViewModelFactory(ResultViewModel_Factory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ScanResultViewModel create(String barcodeId) {
        // Only the id comes from the caller; every other argument is read through get() on its
        // field when create runs, not when the factory is built.
        return new ScanResultViewModel(barcodeId, dependencies.clipboardHelper.get(), dependencies.resourceProvider.get(), dependencies.barcodeRepository.get(), dependencies.scanResultUIDataGenerator.get(), dependencies.defaultDispatcher.get());
    }
}
