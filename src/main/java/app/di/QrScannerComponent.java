/*
 * Builds the app's object graph once, from four modules and the Application, and hands its pieces
 * to screens by field injection. The constructor wires providers in dependency order: context,
 * preferences and dispatchers come first, then analytics, storage, use cases, validators and
 * screen factories, and each factory captures the providers assigned above it. Most providers are
 * wrapped in DoubleCheck, so every consumer shares one instance, among them the analytics manager
 * behind all seven trackers and the barcode repository. Screen-level factories sit in
 * InstanceFactory wrappers. The inject methods cast them to screen-specific types and only call
 * get() on existing providers, never rebuilding the graph.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import net.elvalia.qrscanner.analytics.AnalyticsClient;
import net.elvalia.qrscanner.analytics.AnalyticsManager;

import app.actions.ResourceProvider;
import app.actions.SystemIntents;
import app.barcode.created.BarcodeAnalyticsTracker;
import app.scan.AnalyticsTracker;
import app.validation.BarcodeContentValidator;
import create.CreateAnalyticsTracker;

import barcode.data.PreferencesSettings;
import barcode.validation.DigitsValidator;
import barcode.validation.Ean13Validator;
import barcode.validation.Ean8Validator;
import barcode.validation.ItfValidator;
import barcode.validation.Latin1Validator;
import barcode.validation.MaxLengthTextValidator;
import barcode.validation.SymbolSetValidator;
import barcode.validation.TextInputValidator;
import barcode.validation.UnsupportedCharsValidator;
import barcode.validation.UpcAValidator;
import barcode.validation.UpcEValidator;
import barcode.validation.UppercaseSymbolValidator;
import barcode.validation.Validator;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import database.AppDatabaseProvider;
import database.DaoProvider;
import database.DatabaseModule;

import history.HistoryAnalyticsTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import module.AppModule;
import module.DataModule;
import module.DispatcherModule;

import net.elvalia.qrscanner.data.BarcodeDao;
import net.elvalia.qrscanner.data.local.db.AppDatabase;
import net.elvalia.qrscanner.domain.model.BarcodeFormat;
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase;
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase;
import net.elvalia.qrscanner.domain.repository.BarcodeRepository;
import net.elvalia.qrscanner.util.ClipboardHelper;
import net.elvalia.qrscanner.ui.screen.create.CreateBarcodeEventTracker;
import net.elvalia.qrscanner.ui.screen.create.CreateScreenFactory;
import net.elvalia.qrscanner.util.MediaScanner;
import net.elvalia.qrscanner.util.PathProvider;
import net.elvalia.qrscanner.ui.common.result.ResultActionHandler;
import net.elvalia.qrscanner.ui.common.result.ResultAnalyticsTracker;
import net.elvalia.qrscanner.ui.common.result.ResultViewModelFactory;
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity;
import net.elvalia.qrscanner.ui.common.result.ScanResultViewModel;

import splash.SplashAnalyticsTracker;
import splash.SplashViewModel;

import app.scan.ScanViewModel;
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment;
import ui.history.page.HistoryPageFragment;

import tracking.EventTracker;

import created.CreatedDependencies;
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase;
import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedActivity;
import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedViewModel;
import net.elvalia.qrscanner.ui.screen.created.CreatedScreenFactory;

public final class QrScannerComponent implements AppComponent {
    /**
     * Context derived from the Application through AppModule; it is scoped, so every consumer
     * built below receives the same object.
     */
    public Provider<Context> contextProvider;
    public Provider<PreferencesSettings> preferencesSettingsProvider;
    /**
     * Read only by the URI decode use case; the main dispatcher and the separate dispatcher below
     * are distinct sources.
     */
    public Provider<CoroutineDispatcher> ioDispatcherProvider;
    public Provider<AnalyticsClient> analyticsClientProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<ResourceProvider> resourceProvider;
    public Provider<Moshi> moshiProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<BarcodeDao> barcodeDaoProvider;
    public Provider<CoroutineDispatcher> dispatcherProvider;
    public Provider<BarcodeRepository> barcodeRepositoryProvider;
    public Provider<CoroutineDispatcher> mainDispatcherProvider;
    public Provider<ParseBarcodeUseCase> parseBarcodeUseCaseProvider;
    public Provider<DecodeUriAndParseResultUseCase> decodeUriAndParseResultUseCaseProvider;
    /**
     * Raw InstanceFactory: get() returns the one screen factory wrapped in the constructor, so
     * callers must cast the result.
     */
    public InstanceFactory scanViewModelFactory;
    public Provider<HistoryAnalyticsTracker> historyAnalyticsTrackerProvider;
    /**
     * Not wrapped in DoubleCheck, so nothing in this component caches the objects it returns.
     */
    public HistoryViewModel_Factory historyViewModelFactory;
    /**
     * Validator fields are named for the barcode format each is registered under in the
     * constructor's map, not for their classes.
     */
    public Provider<Latin1Validator> aztecValidatorProvider;
    public Provider<DigitsValidator> codabarValidatorProvider;
    public Provider<UpcAValidator> upcAValidatorProvider;
    public Provider<UpcEValidator> upcEValidatorProvider;
    public Provider<SymbolSetValidator> code128ValidatorProvider;
    public Provider<UppercaseSymbolValidator> code39ValidatorProvider;
    public Provider<UnsupportedCharsValidator> code93ValidatorProvider;
    public Provider<TextInputValidator> dataMatrixValidatorProvider;
    public Provider<Ean13Validator> ean13ValidatorProvider;
    public Provider<Ean8Validator> ean8ValidatorProvider;
    public Provider<ItfValidator> itfValidatorProvider;
    public Provider<MaxLengthTextValidator> pdf417ValidatorProvider;
    /**
     * Scoped checker that receives the format-keyed validator map assembled in the constructor.
     */
    public Provider<BarcodeContentValidator> barcodeContentValidatorProvider;
    public Provider<PathProvider> pathProviderProvider;
    public Provider<SplashAnalyticsTracker> splashAnalyticsTrackerProvider;
    /**
     * Returned as-is by getSplashViewModelProvider and, like the history factory, has no
     * DoubleCheck wrapper.
     */
    public SplashViewModel_Factory splashViewModelFactory;
    public Provider<EventTracker> eventTrackerProvider;
    public Provider<ClipboardHelper> clipboardHelperProvider;
    public Provider<CreateBarcodeEventTracker> createAnalyticsTrackerProvider;
    public InstanceFactory createViewModelFactory;
    public Provider<BarcodeAnalyticsTracker> barcodeAnalyticsTrackerProvider;
    public InstanceFactory createdViewModelFactory;
    public Provider<MediaScanner> mediaScannerProvider;
    public InstanceFactory generateBarcodeAndSaveFactory;
    public Provider<SystemIntents> systemIntentsProvider;
    public Provider<ResultActionHandler> resultActionHandlerProvider;
    public InstanceFactory resultViewModelFactory;
    public Provider<ResultAnalyticsTracker> resultAnalyticsTrackerProvider;

    /**
     * Assignment order matters: each factory receives the current values of the provider fields,
     * so reading a field above its assignment would pass null into that factory. Objects behind
     * DoubleCheck are created lazily, on the first get() of each provider.
     */
    public QrScannerComponent(DatabaseModule databaseModule, AppModule appModule, DispatcherModule dispatcherModule, DataModule dataModule, Application application) {
        // InstanceFactory.create rejects a null Application; the unchecked cast only restores the
        // generic type.
        InstanceFactory<Application> applicationInstance = (InstanceFactory<Application>) InstanceFactory.create(application);
        // DoubleCheck builds the Context on the first get() and returns that same instance
        // afterwards, across threads as well.
        contextProvider = DoubleCheck.provider(new ContextFactory(appModule, applicationInstance));
        preferencesSettingsProvider = DoubleCheck.provider(new PreferencesSettings_Factory(contextProvider));
        // DispatcherModule supplies three separately scoped dispatchers: this io one, the one
        // below, and the main one.
        ioDispatcherProvider = DoubleCheck.provider(new IoDispatcherFactory(dispatcherModule));
        analyticsClientProvider = DoubleCheck.provider(new AnalyticsClient_Factory());
        // AnalyticsClient is the only entry in the client set, and no collection is added. A new
        // client must be added here, before clientSetFactory is built.
        SetFactory<AnalyticsClient> clientSetFactory = SetFactory.<AnalyticsClient>builder(1, 0).addProvider(analyticsClientProvider).build();
        // The manager is scoped, so the client set is collected once and every tracker built below
        // shares this one manager.
        analyticsManagerProvider = DoubleCheck.provider(new AnalyticsManager_Factory(clientSetFactory));
        analyticsTrackerProvider = DoubleCheck.provider(new AnalyticsTracker_Factory(analyticsManagerProvider));
        resourceProvider = DoubleCheck.provider(new ResourceProvider_Factory(contextProvider));
        moshiProvider = DoubleCheck.provider(new MoshiFactory(dataModule));
        // The DAO provider reads the scoped database provider, so the first DAO request opens the
        // database too.
        appDatabaseProvider = DoubleCheck.provider(new AppDatabaseProvider(databaseModule, contextProvider));
        barcodeDaoProvider = DoubleCheck.provider(new DaoProvider(databaseModule, appDatabaseProvider));
        // This is a third dispatcher source, kept apart from the io and main dispatchers. It feeds the
        // repository, PathProvider and the save use case, so swapping it changes where their
        // work runs.
        dispatcherProvider = DoubleCheck.provider(new DispatcherFactory(dispatcherModule));
        // One repository instance serves the parse use case and the history, create, created and
        // result screens.
        barcodeRepositoryProvider = DoubleCheck.provider(new BarcodeRepository_Factory(moshiProvider, barcodeDaoProvider, dispatcherProvider));
        mainDispatcherProvider = DoubleCheck.provider(new MainDispatcherFactory(dispatcherModule));
        // Parsing runs with the main dispatcher, while URI decoding on the next line uses the io
        // dispatcher.
        parseBarcodeUseCaseProvider = DoubleCheck.provider(new ParseBarcodeUseCase_Factory(barcodeRepositoryProvider, mainDispatcherProvider));
        decodeUriAndParseResultUseCaseProvider = DoubleCheck.provider(new DecodeUriAndParseResultUseCase_Factory(contextProvider, ioDispatcherProvider));
        // The delegate only holds the five providers; none of them is resolved until a scan view
        // model is built.
        ScanViewModel_Factory scanViewModelDelegate = new ScanViewModel_Factory(resourceProvider, analyticsTrackerProvider, parseBarcodeUseCaseProvider, preferencesSettingsProvider, decodeUriAndParseResultUseCaseProvider);
        // A single ScanViewModelFactory object is created here and handed to every ScanFragment
        // that is injected.
        scanViewModelFactory = (InstanceFactory) InstanceFactory.create(new ScanViewModelFactory(scanViewModelDelegate));
        // Like every tracker here, this one reads the same scoped AnalyticsManager.
        historyAnalyticsTrackerProvider = DoubleCheck.provider(new HistoryAnalyticsTracker_Factory(analyticsManagerProvider));
        // This view model factory is stored directly, without a wrapper, unlike the scan, create,
        // created, save and result factories.
        historyViewModelFactory = new HistoryViewModel_Factory(barcodeRepositoryProvider, historyAnalyticsTrackerProvider, mainDispatcherProvider);
        // Each validator depends only on resources, so the twelve can be built in any order once
        // resourceProvider is set.
        aztecValidatorProvider = DoubleCheck.provider(new Latin1Validator_Factory(resourceProvider));
        codabarValidatorProvider = DoubleCheck.provider(new DigitsValidator_Factory(resourceProvider));
        upcAValidatorProvider = DoubleCheck.provider(new UpcAValidator_Factory(resourceProvider));
        upcEValidatorProvider = DoubleCheck.provider(new UpcEValidator_Factory(resourceProvider));
        code128ValidatorProvider = DoubleCheck.provider(new SymbolSetValidator_Factory(resourceProvider));
        code39ValidatorProvider = DoubleCheck.provider(new UppercaseSymbolValidator_Factory(resourceProvider));
        code93ValidatorProvider = DoubleCheck.provider(new UnsupportedCharsValidator_Factory(resourceProvider));
        dataMatrixValidatorProvider = DoubleCheck.provider(new TextInputValidator_Factory(resourceProvider));
        ean13ValidatorProvider = DoubleCheck.provider(new Ean13Validator_Factory(resourceProvider));
        ean8ValidatorProvider = DoubleCheck.provider(new Ean8Validator_Factory(resourceProvider));
        itfValidatorProvider = DoubleCheck.provider(new ItfValidator_Factory(resourceProvider));
        pdf417ValidatorProvider = DoubleCheck.provider(new MaxLengthTextValidator_Factory(resourceProvider));
        // Validators keyed by the barcode format they check
        MapFactory.Builder validatorMapBuilder = MapFactory.builder(12);
        validatorMapBuilder.put(BarcodeFormat.AZTEC, aztecValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.CODABAR, codabarValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.UPC_A, upcAValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.UPC_E, upcEValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.CODE_128, code128ValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.CODE_39, code39ValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.CODE_93, code93ValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.DATA_MATRIX, dataMatrixValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.EAN_13, ean13ValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.EAN_8, ean8ValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.ITF, itfValidatorProvider);
        validatorMapBuilder.put(BarcodeFormat.PDF_417, pdf417ValidatorProvider);
        MapFactory validatorsByFormat = validatorMapBuilder.build();
        // Every map value comes from a DoubleCheck provider, so any map built from this factory
        // holds the same validator instances.
        barcodeContentValidatorProvider = DoubleCheck.provider(new BarcodeContentValidator_Factory(resourceProvider, validatorsByFormat));
        pathProviderProvider = DoubleCheck.provider(new PathProvider_Factory(contextProvider, dispatcherProvider));
        splashAnalyticsTrackerProvider = DoubleCheck.provider(new SplashAnalyticsTracker_Factory(analyticsManagerProvider));
        // Splash reuses the scoped parse and decode use cases, so it shares those instances with
        // the scan screen.
        splashViewModelFactory = new SplashViewModel_Factory(pathProviderProvider, resourceProvider, splashAnalyticsTrackerProvider, parseBarcodeUseCaseProvider, decodeUriAndParseResultUseCaseProvider);
        eventTrackerProvider = DoubleCheck.provider(new EventTracker_Factory(analyticsManagerProvider));
        // One ClipboardHelper is shared by the create view model, SystemIntents and the result
        // view model.
        clipboardHelperProvider = DoubleCheck.provider(new ClipboardHelper_Factory(contextProvider));
        createAnalyticsTrackerProvider = DoubleCheck.provider(new CreateAnalyticsTracker_Factory(analyticsManagerProvider));
        CreateViewModel_Factory createViewModelDelegate = new CreateViewModel_Factory(barcodeRepositoryProvider, clipboardHelperProvider, createAnalyticsTrackerProvider);
        createViewModelFactory = (InstanceFactory) InstanceFactory.create(new CreateScreenFactory(createViewModelDelegate));
        barcodeAnalyticsTrackerProvider = DoubleCheck.provider(new BarcodeAnalyticsTracker_Factory(analyticsManagerProvider));
        // The QR-and-share factory is kept only in a local and reaches the created screen solely
        // through CreatedDependencies.
        GenerateQRAndShare_Factory generateQRAndShareDelegate = new GenerateQRAndShare_Factory(contextProvider);
        InstanceFactory generateQRAndShareFactory = (InstanceFactory) InstanceFactory.create(new GenerateQRAndShareFactory(generateQRAndShareDelegate));
        CreatedDependencies createdViewModelDelegate = new CreatedDependencies(barcodeRepositoryProvider, resourceProvider, barcodeAnalyticsTrackerProvider, generateQRAndShareFactory);
        createdViewModelFactory = (InstanceFactory) InstanceFactory.create(new CreatedScreenFactory(createdViewModelDelegate));
        mediaScannerProvider = DoubleCheck.provider(new MediaScanner_Factory(contextProvider));
        // The save use case takes dispatcherProvider, not the io or main dispatcher.
        GenerateBarcodeAndSave_Factory generateBarcodeAndSaveDelegate = new GenerateBarcodeAndSave_Factory(contextProvider, pathProviderProvider, mediaScannerProvider, resourceProvider, dispatcherProvider);
        // The save factory is its own wrapper, apart from the created screen factory, so the
        // created activity receives the two separately.
        generateBarcodeAndSaveFactory = (InstanceFactory) InstanceFactory.create(new GenerateBarcodeAndSaveFactory(generateBarcodeAndSaveDelegate));
        // SystemIntents takes the shared clipboard helper alongside the context.
        systemIntentsProvider = DoubleCheck.provider(new SystemIntents_Factory(contextProvider, clipboardHelperProvider));
        // ResultActionHandler is built from resourceProvider, so it must come after that field.
        resultActionHandlerProvider = DoubleCheck.provider(new ResultActionHandler_Factory(resourceProvider));
        // Results use the main dispatcher, the same instance injected into ScanFragment as
        // mainScheduler.
        ResultViewModel_Factory resultViewModelDelegate = new ResultViewModel_Factory(clipboardHelperProvider, resourceProvider, barcodeRepositoryProvider, resultActionHandlerProvider, mainDispatcherProvider);
        resultViewModelFactory = (InstanceFactory) InstanceFactory.create(new ResultViewModelFactory(resultViewModelDelegate));
        // Built last because nothing else here depends on it; only inject(ScanResultActivity)
        // reads it.
        resultAnalyticsTrackerProvider = DoubleCheck.provider(new ResultAnalyticsTracker_Factory(analyticsManagerProvider));
    }

    /**
     * Returns the unscoped splash factory itself, typed as a Provider, with no wrapper added.
     */
    @Override
    public Provider<SplashViewModel> getSplashViewModelProvider() {
        return splashViewModelFactory;
    }

    /**
     * Each call reads the providers again, but the scoped ones return the same objects every time.
     * The cast throws ClassCastException if the wrapped object is not a
     * ScanViewModel.ScanViewModelFactory.
     */
    @Override
    public void inject(ScanFragment fragment) {
        fragment.mainScheduler = mainDispatcherProvider.get();
        fragment.scanEventTracker = analyticsTrackerProvider.get();
        fragment.viewModelFactory = (ScanViewModel.ScanViewModelFactory) scanViewModelFactory.get();
    }

    /**
     * Sets just the scoped history tracker on the fragment.
     */
    @Override
    public void inject(HistoryPageFragment fragment) {
        fragment.eventTracker = historyAnalyticsTrackerProvider.get();
    }

    /**
     * SystemIntents comes in carrying the shared clipboard helper; the cast on the result factory
     * throws ClassCastException if the wrapped type differs.
     */
    @Override
    public void inject(ScanResultActivity activity) {
        activity.resultViewModelFactory = (ScanResultViewModel.ScanResultViewModelFactory) resultViewModelFactory.get();
        activity.eventTracker = resultAnalyticsTrackerProvider.get();
        activity.systemIntents = systemIntentsProvider.get();
    }

    /**
     * Two casts run here, one for the created screen factory and one for the save use case
     * factory, and either throws ClassCastException if its wrapped object has another type. The
     * tracker is the scoped BarcodeAnalyticsTracker.
     */
    @Override
    public void inject(BarcodeCreatedActivity activity) {
        activity.viewModelFactory = (BarcodeCreatedViewModel.ViewModelFactory) createdViewModelFactory.get();
        activity.barcodeSaverFactory = (GenerateBarcodeAndSaveUseCase.Factory) generateBarcodeAndSaveFactory.get();
        activity.analyticsTracker = barcodeAnalyticsTrackerProvider.get();
    }
}
