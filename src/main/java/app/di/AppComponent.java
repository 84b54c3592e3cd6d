package app.di;

import javax.inject.Provider;

import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment;

import net.elvalia.qrscanner.ui.common.result.ScanResultActivity;

import ui.history.page.HistoryPageFragment;

import splash.SplashViewModel;

import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedActivity;

/**
 * The app's dependency graph, as the screens reach it through HasScanComponent.
 */
public interface AppComponent {
    Provider<SplashViewModel> getSplashViewModelProvider();

    /** Sets the scan screen's dispatcher, tracker and view-model factory. */
    void inject(ScanFragment fragment);

    /** Sets the history page's tracker. */
    void inject(HistoryPageFragment fragment);

    /** Sets the scan result screen's view-model factory, tracker and system intents. */
    void inject(ScanResultActivity activity);

    /** Sets the created-barcode screen's view-model factory, saver factory and tracker. */
    void inject(BarcodeCreatedActivity activity);
}
