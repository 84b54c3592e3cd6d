package app.di;

import android.app.Application;
import android.content.Context;

import actions.ClipboardHelper;
import actions.ClipboardHelper_Factory;
import actions.CreatedMapper;
import actions.CreatedMapper_Factory;
import app.actions.PathProvider;
import actions.PathProvider_Factory;
import actions.ResourceProvider;
import app.actions.SystemIntents;
import actions.SystemIntents_Factory;

import analytics.AnalyticsClient;
import analytics.AnalyticsClient_Factory;
import analytics.AnalyticsManager;
import analytics.AnalyticsManager_Factory;

import app.validation.BarcodeContentValidator;
import checker.BarcodeContentValidator_Factory;

import create.CreateAnalyticsTracker;
import create.CreateProviderFactory;
import create.CreateViewModel_Factory;

import app.barcode.created.BarcodeAnalyticsTracker;
import created.BarcodeAnalyticsTracker_Factory;
import created.CreatedViewModel_Factory;

import dao.BarcodeDao;

import data.BarcodeRepository;
import data.BarcodeRepository_Factory;
import barcode.data.PreferencesSettings;
import data.PreferencesSettings_Factory;

import database.DatabaseModule;
import database.DatabaseModule_ProvideAppDatabaseFactory;
import database.DatabaseModule_ProvideBarcodeDaoFactory;

import barcode.BarcodeFormat;

import history.HistoryAnalyticsTracker;
import history.HistoryAnalyticsTracker_Factory;
import history.HistoryViewModel_Factory;

import java.util.List;

import logging.EventLogger;

import media.BarcodeUseCase;
import media.BarcodeUseCase_Factory;
import media.MediaHelperFactory;
import media.MediaHelper_Factory;
import media.MediaViewModelFactory;
import media.MediaViewModel_Factory;
import media.ScanRepository;
import media.ScanRepository_Factory;

import module.AppProviderFactory;
import module.ContextFactory;
import module.DataModule;
import module.DataModuleProviderFactory;
import module.DispatcherModule;
import module.IoDispatcherFactory;
import module.MainDispatcherFactory;

import net.elvalia.qrscanner.data.local.db.AppDatabase;
import net.elvalia.qrscanner.ui.common.result.ResultActionHandler;
import net.elvalia.qrscanner.ui.common.result.ResultAnalyticsTracker;
import net.elvalia.qrscanner.ui.common.result.ResultViewModelFactory;
import net.elvalia.qrscanner.ui.screen.create.CreateViewModelFactory;
import net.elvalia.qrscanner.ui.screen.created.CreatedViewModelFactory;

import r8.d0_2;

import results.ResultAnalyticsTracker_Factory;
import results.ResultProviderFactory;
import results.ResultViewModel_Factory;

import app.scan.AnalyticsTracker;
import scan.AnalyticsTracker_Factory;
import scan.ScanViewModelFactory;
import scan.ScanViewModel_Factory;

import splash.SplashAnalyticsTracker;
import splash.SplashAnalyticsTracker_Factory;
import splash.SplashViewModel_Factory;

import tg.e0_2;

import tracking.EventTracker;
import tracking.EventTracker_Factory;

import validation.AztecValidator;
import validation.AztecValidator_Factory;
import validation.CodabarValidator;
import validation.CodabarValidator_Factory;
import validation.Code128Validator;
import validation.Code39Validator;
import validation.Code39Validator_Factory;
import validation.Code93Validator;
import validation.Code93Validator_Factory;
import validation.DataMatrixValidator;
import validation.DataMatrixValidator_Factory;
import barcode.validation.Ean13Validator;
import validation.Ean13Validator_Factory;
import barcode.validation.Ean8Validator;
import validation.Ean8Validator_Factory;
import barcode.validation.ItfValidator;
import validation.ItfValidator_Factory;
import validation.Pdf417Validator;
import validation.Pdf417Validator_Factory;
import barcode.validation.UpcAValidator;
import validation.UpcAValidator_Factory;
import barcode.validation.UpcEValidator;
import validation.UpcEValidator_Factory;

/**
 * Every field is assigned exactly once, in the constructor, and nothing in this class changes it
 * afterwards.
 */
public final class QrScannerComponent implements AppComponent {
    public sd.a_2<Context> contextProvider;
    public sd.a_2<PreferencesSettings> preferencesSettingsProvider;
    public sd.a_2<e0_2> ioDispatcherProvider;
    public sd.a_2<AnalyticsClient> analyticsClientProvider;
    public sd.a_2<AnalyticsManager> analyticsManagerProvider;
    public sd.a_2<AnalyticsTracker> analyticsTrackerProvider;
    public sd.a_2<ResourceProvider> resourceProvider;
    public sd.a_2<d0_2> dataProvider;
    public sd.a_2<AppDatabase> appDatabaseProvider;
    public sd.a_2<BarcodeDao> barcodeDaoProvider;
    public sd.a_2<e0_2> dispatcherProvider;
    public sd.a_2<BarcodeRepository> barcodeRepositoryProvider;
    public sd.a_2<e0_2> mainDispatcherProvider;
    public sd.a_2<BarcodeUseCase> barcodeUseCaseProvider;
    public sd.a_2<ScanRepository> scanRepositoryProvider;
    public rd.d_2 scanViewModelFactory;
    public sd.a_2<HistoryAnalyticsTracker> historyAnalyticsTrackerProvider;
    public HistoryViewModel_Factory historyViewModelFactory;
    public sd.a_2<EventLogger> eventLoggerProvider;
    public sd.a_2<AztecValidator> aztecValidatorProvider;
    public sd.a_2<CodabarValidator> codabarValidatorProvider;
    public sd.a_2<UpcAValidator> upcAValidatorProvider;
    public sd.a_2<UpcEValidator> upcEValidatorProvider;
    public sd.a_2<Code128Validator> code128ValidatorProvider;
    public sd.a_2<Code39Validator> code39ValidatorProvider;
    public sd.a_2<Code93Validator> code93ValidatorProvider;
    public sd.a_2<DataMatrixValidator> dataMatrixValidatorProvider;
    public sd.a_2<Ean13Validator> ean13ValidatorProvider;
    public sd.a_2<Ean8Validator> ean8ValidatorProvider;
    public sd.a_2<ItfValidator> itfValidatorProvider;
    public sd.a_2<Pdf417Validator> pdf417ValidatorProvider;
    public sd.a_2<BarcodeContentValidator> barcodeContentValidatorProvider;
    public sd.a_2<PathProvider> pathProviderProvider;
    public sd.a_2<SplashAnalyticsTracker> splashAnalyticsTrackerProvider;
    public SplashViewModel_Factory splashViewModelFactory;
    public sd.a_2<EventTracker> eventTrackerProvider;
    public sd.a_2<ClipboardHelper> clipboardHelperProvider;
    public sd.a_2<CreateAnalyticsTracker> createAnalyticsTrackerProvider;
    public rd.d_2 createViewModelFactory;
    public sd.a_2<BarcodeAnalyticsTracker> barcodeAnalyticsTrackerProvider;
    public rd.d_2 createdViewModelFactory;
    public sd.a_2<CreatedMapper> createdMapperProvider;
    public rd.d_2 mediaViewModelFactory;
    public sd.a_2<SystemIntents> systemIntentsProvider;
    public sd.a_2<ResultActionHandler> resultActionHandlerProvider;
    public rd.d_2 resultViewModelFactory;
    public sd.a_2<ResultAnalyticsTracker> resultAnalyticsTrackerProvider;

    /**
     * The order of the steps below matters. Each factory receives a provider field's value at the
     * moment it is built. A field used before its own assignment would pass null.
     */
    public QrScannerComponent(DatabaseModule databaseModule, v5.b_2 appModule, DispatcherModule dispatcherModule, DataModule dataModule, Application application) {
        // Every context-based provider below comes from this application instance, through
        // contextProvider.
        rd.d_2 applicationInstance = rd.d_2.a(application);
        contextProvider = rd.b_2.a(new ContextFactory(appModule, applicationInstance));
        preferencesSettingsProvider = rd.b_2.a(new PreferencesSettings_Factory(contextProvider));
        ioDispatcherProvider = rd.b_2.a(new IoDispatcherFactory(dispatcherModule));
        analyticsClientProvider = rd.b_2.a(AnalyticsClient_Factory.InstanceHolder.INSTANCE);
        int setFactoryConstant = rd.f_2.c;
        // AnalyticsClient is the only entry in the client set, and the second list stays empty. A
        // new client must be added here, before clientSetFactory is built.
        List clientProviders = c5.c_2.c(1);
        List clientCollectionProviders = c5.c_2.c(0);
        clientProviders.add(analyticsClientProvider);
        rd.f_2 clientSetFactory = new rd.f_2<>(clientProviders, clientCollectionProviders);
        analyticsManagerProvider = rd.b_2.a(new AnalyticsManager_Factory(clientSetFactory));
        analyticsTrackerProvider = rd.b_2.a(new AnalyticsTracker_Factory(analyticsManagerProvider));
        // ResultProviderFactory also builds resultActionHandlerProvider, with 0. The int argument,
        // not the class, decides which of the two this field receives.
        resourceProvider = rd.b_2.a(new ResultProviderFactory(contextProvider, 1));
        dataProvider = rd.b_2.a(new DataModuleProviderFactory(dataModule));
        // The DAO below is taken from this database, so this line must stay ahead of it.
        appDatabaseProvider = rd.b_2.a(new DatabaseModule_ProvideAppDatabaseFactory(databaseModule, contextProvider));
        barcodeDaoProvider = rd.b_2.a(new DatabaseModule_ProvideBarcodeDaoFactory(databaseModule, appDatabaseProvider));
        // This is a third e0_2 source, kept apart from the io and main dispatchers. It feeds the
        // repository, PathProvider and the media view model, so swapping it changes where their
        // work runs.
        dispatcherProvider = rd.b_2.a(new AppProviderFactory(dispatcherModule, 0));
        // Arguments go in the factory's constructor order: data, DAO, then dispatcher.
        barcodeRepositoryProvider = rd.b_2.a(new BarcodeRepository_Factory(dataProvider, barcodeDaoProvider, dispatcherProvider));
        mainDispatcherProvider = rd.b_2.a(new MainDispatcherFactory(dispatcherModule));
        barcodeUseCaseProvider = rd.b_2.a(new BarcodeUseCase_Factory(barcodeRepositoryProvider, mainDispatcherProvider));
        // This uses the io dispatcher, unlike the repository, which uses dispatcherProvider.
        scanRepositoryProvider = rd.b_2.a(new ScanRepository_Factory(contextProvider, ioDispatcherProvider));
        // The delegate is kept only inside the wrapper, and no field of this class holds it.
        ScanViewModel_Factory scanViewModelDelegate = new ScanViewModel_Factory(resourceProvider, analyticsTrackerProvider, barcodeUseCaseProvider, preferencesSettingsProvider, scanRepositoryProvider);
        scanViewModelFactory = rd.d_2.a(new ScanViewModelFactory(scanViewModelDelegate));
        historyAnalyticsTrackerProvider = rd.b_2.a(new HistoryAnalyticsTracker_Factory(analyticsManagerProvider));
        // This view model factory is stored directly, without a wrapper, unlike the scan, create,
        // created, media and result factories.
        historyViewModelFactory = new HistoryViewModel_Factory(barcodeRepositoryProvider, historyAnalyticsTrackerProvider, mainDispatcherProvider);
        // AppProviderFactory is reused here with 1 and the analytics manager, so this yields the
        // EventLogger. With 0 it yields dispatcherProvider.
        eventLoggerProvider = rd.b_2.a(new AppProviderFactory(analyticsManagerProvider, 1));
        aztecValidatorProvider = rd.b_2.a(new AztecValidator_Factory(resourceProvider));
        codabarValidatorProvider = rd.b_2.a(new CodabarValidator_Factory(resourceProvider));
        upcAValidatorProvider = rd.b_2.a(new UpcAValidator_Factory(resourceProvider));
        upcEValidatorProvider = rd.b_2.a(new UpcEValidator_Factory(resourceProvider));
        // CreateProviderFactory with 1 gives the Code128 validator. With 0 it gives
        // createAnalyticsTrackerProvider further down.
        code128ValidatorProvider = rd.b_2.a(new CreateProviderFactory(resourceProvider, 1));
        code39ValidatorProvider = rd.b_2.a(new Code39Validator_Factory(resourceProvider));
        code93ValidatorProvider = rd.b_2.a(new Code93Validator_Factory(resourceProvider));
        dataMatrixValidatorProvider = rd.b_2.a(new DataMatrixValidator_Factory(resourceProvider));
        ean13ValidatorProvider = rd.b_2.a(new Ean13Validator_Factory(resourceProvider));
        ean8ValidatorProvider = rd.b_2.a(new Ean8Validator_Factory(resourceProvider));
        itfValidatorProvider = rd.b_2.a(new ItfValidator_Factory(resourceProvider));
        pdf417ValidatorProvider = rd.b_2.a(new Pdf417Validator_Factory(resourceProvider));
        int mapFactoryConstant = rd.e_2.b;
        // Validators keyed by the barcode format they check
        rd.e_2.a_2 validatorMapBuilder = new rd.e_2.a_2<>();
        validatorMapBuilder.a(BarcodeFormat.AZTEC, aztecValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.CODABAR, codabarValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.UPC_A, upcAValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.UPC_E, upcEValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.CODE_128, code128ValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.CODE_39, code39ValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.CODE_93, code93ValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.DATA_MATRIX, dataMatrixValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.EAN_13, ean13ValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.EAN_8, ean8ValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.ITF, itfValidatorProvider);
        validatorMapBuilder.a(BarcodeFormat.PDF_417, pdf417ValidatorProvider);
        rd.e_2 validatorsByFormat = new rd.e_2<>(validatorMapBuilder.a);
        // This must follow the map, because it receives the finished validatorsByFormat.
        barcodeContentValidatorProvider = rd.b_2.a(new BarcodeContentValidator_Factory(resourceProvider, validatorsByFormat));
        pathProviderProvider = rd.b_2.a(new PathProvider_Factory(contextProvider, dispatcherProvider));
        splashAnalyticsTrackerProvider = rd.b_2.a(new SplashAnalyticsTracker_Factory(analyticsManagerProvider));
        // Splash shares the use case and scan repository instances with the scan screen, through
        // the same provider fields.
        splashViewModelFactory = new SplashViewModel_Factory(pathProviderProvider, resourceProvider, splashAnalyticsTrackerProvider, barcodeUseCaseProvider, scanRepositoryProvider);
        eventTrackerProvider = rd.b_2.a(new EventTracker_Factory(analyticsManagerProvider));
        clipboardHelperProvider = rd.b_2.a(new ClipboardHelper_Factory(contextProvider));
        createAnalyticsTrackerProvider = rd.b_2.a(new CreateProviderFactory(analyticsManagerProvider, 0));
        CreateViewModel_Factory createViewModelDelegate = new CreateViewModel_Factory(barcodeRepositoryProvider, clipboardHelperProvider, createAnalyticsTrackerProvider);
        createViewModelFactory = rd.d_2.a(new CreateViewModelFactory(createViewModelDelegate));
        barcodeAnalyticsTrackerProvider = rd.b_2.a(new BarcodeAnalyticsTracker_Factory(analyticsManagerProvider));
        MediaHelper_Factory mediaHelperDelegate = new MediaHelper_Factory(contextProvider);
        // This factory lives only as a local. It is handed to the created view model and nowhere
        // else in this constructor.
        rd.d_2 mediaHelperFactory = rd.d_2.a(new MediaHelperFactory(mediaHelperDelegate));
        CreatedViewModel_Factory createdViewModelDelegate = new CreatedViewModel_Factory(barcodeRepositoryProvider, resourceProvider, barcodeAnalyticsTrackerProvider, mediaHelperFactory);
        createdViewModelFactory = rd.d_2.a(new CreatedViewModelFactory(createdViewModelDelegate));
        createdMapperProvider = rd.b_2.a(new CreatedMapper_Factory(contextProvider));
        // The media view model takes dispatcherProvider, not the io or main dispatcher.
        MediaViewModel_Factory mediaViewModelDelegate = new MediaViewModel_Factory(contextProvider, pathProviderProvider, createdMapperProvider, resourceProvider, dispatcherProvider);
        mediaViewModelFactory = rd.d_2.a(new MediaViewModelFactory(mediaViewModelDelegate));
        systemIntentsProvider = rd.b_2.a(new SystemIntents_Factory(contextProvider, clipboardHelperProvider));
        // This is the same factory class as resourceProvider. With 0 it yields
        // ResultActionHandler, which is built from resourceProvider, so it must come after that
        // field.
        resultActionHandlerProvider = rd.b_2.a(new ResultProviderFactory(resourceProvider, 0));
        // Result, history and the use case all run on mainDispatcherProvider.
        ResultViewModel_Factory resultViewModelDelegate = new ResultViewModel_Factory(clipboardHelperProvider, resourceProvider, barcodeRepositoryProvider, resultActionHandlerProvider, mainDispatcherProvider);
        resultViewModelFactory = rd.d_2.a(new ResultViewModelFactory(resultViewModelDelegate));
        // Nothing later in this constructor reads this field, so its position does not constrain
        // the others.
        resultAnalyticsTrackerProvider = rd.b_2.a(new ResultAnalyticsTracker_Factory(analyticsManagerProvider));
    }
}
