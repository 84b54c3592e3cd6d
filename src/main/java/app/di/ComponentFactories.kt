/*
 * Builds the graph from the bottom up. The Application becomes a Context through AppModule, and
 * DispatcherModule supplies the dispatchers; those feed the repository, use cases, trackers,
 * validators and view models. Some objects need a value that only a screen has, such as saved
 * state, the permission requester or the save use case. For each of those, a holder class keeps
 * the graph's providers and a small adapter implements the target's own Factory interface by
 * forwarding to that holder. The factories keep nothing but their providers, and the ones that
 * call a constructor make a new object on every get(), so any sharing has to come from the
 * providers passed in.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.actions.ResourceProvider
import app.actions.SystemIntents
import app.barcode.created.BarcodeAnalyticsTracker
import app.scan.AnalyticsTracker
import app.scan.ScanViewModel
import app.validation.BarcodeContentValidator
import barcode.data.PreferencesSettings
import barcode.validation.DigitsValidator
import barcode.validation.Ean13Validator
import barcode.validation.Ean8Validator
import barcode.validation.ItfValidator
import barcode.validation.Latin1Validator
import barcode.validation.MaxLengthTextValidator
import barcode.validation.SymbolSetValidator
import barcode.validation.TextInputValidator
import barcode.validation.UnsupportedCharsValidator
import barcode.validation.UpcAValidator
import barcode.validation.UpcEValidator
import barcode.validation.UppercaseSymbolValidator
import barcode.validation.Validator
import create.CreateAnalyticsTracker
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import history.HistoryAnalyticsTracker
import history.HistoryEventTracker
import history.HistoryViewModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import module.AppModule
import module.DataModule
import module.DispatcherModule
import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.analytics.AnalyticsClient
import net.elvalia.qrscanner.analytics.AnalyticsManager
import net.elvalia.qrscanner.data.BarcodeDao
import net.elvalia.qrscanner.data.DefaultBarcodeRepository
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.DefaultDecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.DefaultGenerateBarcodeAndSave
import net.elvalia.qrscanner.domain.usecase.DefaultGenerateQRAndShareUseCase
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase
import net.elvalia.qrscanner.domain.usecase.GenerateQRAndShareUseCase
import net.elvalia.qrscanner.domain.usecase.DefaultInsertParsedBarcodeResult
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import net.elvalia.qrscanner.ui.screen.create.CreateBarcodeEventTracker
import net.elvalia.qrscanner.util.ClipboardHelper
import net.elvalia.qrscanner.util.DefaultClipboardHelper
import net.elvalia.qrscanner.util.MediaScanner
import net.elvalia.qrscanner.util.PathProvider
import net.elvalia.qrscanner.ui.common.result.ResultActionHandler
import net.elvalia.qrscanner.ui.common.result.ResultAnalyticsTracker

import net.elvalia.qrscanner.ui.screen.created.CreatedPermissionRequester
import splash.SplashAnalyticsTracker
import splash.SplashEventTracker
import splash.SplashViewModel
import tracking.EventTracker

// The factories QrScannerComponent builds its graph from, one per provision, as Dagger's
// generated ones are: each takes the providers of what it needs and builds on get().

class ContextFactory(private val module: AppModule, private val application: Provider<Application>) : Factory<Context> {
    /**
     * The Application is read only when get() runs, and the module decides which Context comes
     * back for it.
     */
    override fun get(): Context = module.provideContext(application.get())
}

class IoDispatcherFactory(private val module: DispatcherModule) : Factory<CoroutineDispatcher> {
    override fun get() = module.provideIoDispatcher()
}

class MainDispatcherFactory(private val module: DispatcherModule) : Factory<CoroutineDispatcher> {
    override fun get() = module.provideMainDispatcher()
}

/**
 * This returns the same IO dispatcher as IoDispatcherFactory, so anything built with this provider
 * does its work on IO.
 */
class DispatcherFactory(private val module: DispatcherModule) : Factory<CoroutineDispatcher> {
    override fun get() = module.provideIoDispatcher()
}

class MoshiFactory(private val module: DataModule) : Factory<Moshi> {
    override fun get() = module.provideMoshi()
}

class PreferencesSettings_Factory(private val context: Provider<Context>) : Factory<PreferencesSettings> {
    /**
     * A new settings object is built on each get(), over the context the provider gives at that
     * moment.
     */
    override fun get() = PreferencesSettings(context.get())
}

class ResourceProvider_Factory(private val context: Provider<Context>) : Factory<ResourceProvider> {
    override fun get() = ResourceProvider(context.get())
}

class AnalyticsClient_Factory : Factory<AnalyticsClient> {
    /**
     * It has no inputs, so each get() makes a separate client.
     */
    override fun get() = AnalyticsClient()
}

class AnalyticsManager_Factory(private val clients: Provider<Set<AnalyticsClient>>) : Factory<AnalyticsManager> {
    /**
     * The whole client set comes through one provider and is read once for each manager built. A
     * manager keeps the set it got and does not see clients added to the provider later.
     */
    override fun get() = AnalyticsManager(clients.get())
}

class AnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<AnalyticsTracker> {
    /**
     * Provider<out Analytics> accepts a provider of any Analytics subtype without a cast. The
     * tracker factories below use the same pattern.
     */
    override fun get() = AnalyticsTracker(analytics.get())
}

class HistoryAnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<HistoryAnalyticsTracker> {
    override fun get() = HistoryAnalyticsTracker(analytics.get())
}

class SplashAnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<SplashAnalyticsTracker> {
    override fun get() = SplashAnalyticsTracker(analytics.get())
}

class BarcodeAnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<BarcodeAnalyticsTracker> {
    override fun get() = BarcodeAnalyticsTracker(analytics.get())
}

class EventTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<EventTracker> {
    override fun get() = EventTracker(analytics.get())
}

class BarcodeRepository_Factory(
    private val moshi: Provider<Moshi>,
    private val barcodeDao: Provider<BarcodeDao>,
    private val ioDispatcher: Provider<CoroutineDispatcher>
) : Factory<BarcodeRepository> {
    /**
     * The interface is bound to DefaultBarcodeRepository here, so consumers see only
     * BarcodeRepository. Changing the implementation means changing only this line.
     */
    override fun get() = DefaultBarcodeRepository(moshi.get(), barcodeDao.get(), ioDispatcher.get())
}

class ParseBarcodeUseCase_Factory(
    private val repository: Provider<BarcodeRepository>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<ParseBarcodeUseCase> {
    /**
     * ParseBarcodeUseCase is bound to DefaultInsertParsedBarcodeResult, built from the repository
     * and the given dispatcher provider. Which dispatcher that is depends on what the component
     * passes in.
     */
    override fun get() = DefaultInsertParsedBarcodeResult(repository.get(), dispatcher.get())
}

class DecodeUriAndParseResultUseCase_Factory(
    private val context: Provider<Context>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<DecodeUriAndParseResultUseCase> {
    /**
     * The interface is bound to its Default implementation, with the context and a dispatcher.
     */
    override fun get() = DefaultDecodeUriAndParseResultUseCase(context.get(), dispatcher.get())
}

class PathProvider_Factory(
    private val context: Provider<Context>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<PathProvider> {
    override fun get() = PathProvider(context.get(), dispatcher.get())
}

class ClipboardHelper_Factory(private val context: Provider<Context>) : Factory<ClipboardHelper> {
    /**
     * ClipboardHelper is bound to DefaultClipboardHelper. SystemIntents and the result and create
     * holders take it only through the interface.
     */
    override fun get() = DefaultClipboardHelper(context.get())
}

class MediaScanner_Factory(private val context: Provider<Context>) : Factory<MediaScanner> {
    override fun get() = MediaScanner(context.get())
}

class SystemIntents_Factory(
    private val context: Provider<Context>,
    private val clipboardHelper: Provider<ClipboardHelper>
) : Factory<SystemIntents> {
    /**
     * This needs the clipboard provider as well as the context, so ClipboardHelper_Factory must be
     * built before this one.
     */
    override fun get() = SystemIntents(context.get(), clipboardHelper.get())
}

/** Holds the scan view model's providers; the saved state is handed in per screen. */
class ScanViewModel_Factory(
    private val resourceProvider: Provider<ResourceProvider>,
    private val scanEventTracker: Provider<AnalyticsTracker>,
    private val insertParsedBarcodeResult: Provider<ParseBarcodeUseCase>,
    private val preferences: Provider<PreferencesSettings>,
    private val decodeUseCase: Provider<DecodeUriAndParseResultUseCase>
) {
    /**
     * Each call reads every provider again and puts the screen's SavedStateHandle third, where
     * ScanViewModel's constructor expects it. The handle is never stored, so each view model gets
     * the handle its owner passed.
     */
    fun get(savedStateHandle: SavedStateHandle) = ScanViewModel(
        resourceProvider.get(), scanEventTracker.get(), savedStateHandle,
        insertParsedBarcodeResult.get(), preferences.get(), decodeUseCase.get()
    )
}

class ScanViewModelFactory(private val delegate: ScanViewModel_Factory) : ScanViewModel.ScanViewModelFactory {
    /**
     * Lets ScanViewModel ask for its own factory type while the building stays in
     * ScanViewModel_Factory. The handle is passed on unchanged.
     */
    override fun create(savedStateHandle: SavedStateHandle) = delegate.get(savedStateHandle)
}

class HistoryViewModel_Factory(
    private val repository: Provider<BarcodeRepository>,
    private val tracker: Provider<out HistoryEventTracker>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<HistoryViewModel> {
    /**
     * The out-projected tracker provider accepts a provider of any HistoryEventTracker
     * implementation. Each get() reads all three providers again.
     */
    override fun get() = HistoryViewModel(repository.get(), tracker.get(), dispatcher.get())
}

class SplashViewModel_Factory(
    private val pathProvider: Provider<PathProvider>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val tracker: Provider<out SplashEventTracker>,
    private val insertParsedBarcodeResult: Provider<ParseBarcodeUseCase>,
    private val decodeUseCase: Provider<DecodeUriAndParseResultUseCase>
) : Factory<SplashViewModel> {
    /**
     * All five providers are read on every get(), in the order SplashViewModel's constructor takes
     * them.
     */
    override fun get() = SplashViewModel(pathProvider.get(), resourceProvider.get(), tracker.get(), insertParsedBarcodeResult.get(), decodeUseCase.get())
}

class Latin1Validator_Factory(private val resources: Provider<ResourceProvider>) : Factory<Latin1Validator> {
    /**
     * The validator factories from here through ItfValidator_Factory differ only in the class they
     * build. Each validator gets the ResourceProvider as its only dependency.
     */
    override fun get() = Latin1Validator(resources.get())
}

class DigitsValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<DigitsValidator> {
    override fun get() = DigitsValidator(resources.get())
}

class UpcAValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<UpcAValidator> {
    override fun get() = UpcAValidator(resources.get())
}

class UpcEValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<UpcEValidator> {
    override fun get() = UpcEValidator(resources.get())
}

class SymbolSetValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<SymbolSetValidator> {
    override fun get() = SymbolSetValidator(resources.get())
}

class UppercaseSymbolValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<UppercaseSymbolValidator> {
    override fun get() = UppercaseSymbolValidator(resources.get())
}

class UnsupportedCharsValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<UnsupportedCharsValidator> {
    override fun get() = UnsupportedCharsValidator(resources.get())
}

class TextInputValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<TextInputValidator> {
    override fun get() = TextInputValidator(resources.get())
}

class MaxLengthTextValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<MaxLengthTextValidator> {
    override fun get() = MaxLengthTextValidator(resources.get())
}

class Ean13Validator_Factory(private val resources: Provider<ResourceProvider>) : Factory<Ean13Validator> {
    override fun get() = Ean13Validator(resources.get())
}

class Ean8Validator_Factory(private val resources: Provider<ResourceProvider>) : Factory<Ean8Validator> {
    override fun get() = Ean8Validator(resources.get())
}

class ItfValidator_Factory(private val resources: Provider<ResourceProvider>) : Factory<ItfValidator> {
    override fun get() = ItfValidator(resources.get())
}

class BarcodeContentValidator_Factory(
    private val resources: Provider<ResourceProvider>,
    private val validators: Provider<Map<BarcodeFormat, Validator>>
) : Factory<BarcodeContentValidator> {
    /**
     * The format-to-Validator map comes in whole and is read on each get(). Which validator a
     * format uses is decided where that map is built, not here.
     */
    override fun get() = BarcodeContentValidator(resources.get(), validators.get())
}

class ResultActionHandler_Factory(private val resources: Provider<ResourceProvider>) : Factory<ResultActionHandler> {
    /**
     * The handler gets only the string resources.
     */
    override fun get() = ResultActionHandler(resources.get())
}

/** Holds the scan result view model's providers; ResultViewModelFactory reads them per entry id. */
class ResultViewModel_Factory(
    @JvmField val clipboardHelper: Provider<ClipboardHelper>,
    @JvmField val resourceProvider: Provider<ResourceProvider>,
    @JvmField val barcodeRepository: Provider<BarcodeRepository>,
    @JvmField val scanResultUIDataGenerator: Provider<ResultActionHandler>,
    @JvmField val defaultDispatcher: Provider<CoroutineDispatcher>
)

class ResultAnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<ResultAnalyticsTracker> {
    /**
     * The result screen's tracker also takes a provider of any Analytics subtype.
     */
    override fun get() = ResultAnalyticsTracker(analytics.get())
}

class CreateAnalyticsTracker_Factory(private val analytics: Provider<out Analytics>) : Factory<CreateBarcodeEventTracker> {
    /**
     * CreateAnalyticsTracker is handed out as CreateBarcodeEventTracker, the type that
     * CreateViewModel_Factory's tracker provider expects.
     */
    override fun get() = CreateAnalyticsTracker(analytics.get())
}

/** Holds the create view model's providers; CreateScreenFactory adds the type and format per screen. */
class CreateViewModel_Factory(
    @JvmField val barcodeRepository: Provider<BarcodeRepository>,
    @JvmField val clipboardHelper: Provider<ClipboardHelper>,
    @JvmField val createBarcodeEventTracker: Provider<out CreateBarcodeEventTracker>
)

/** Holds the share use case's providers; the save use case is handed in per screen. */
class GenerateQRAndShare_Factory(private val context: Provider<Context>) {
    /**
     * The save use case is passed in, not provided, because it is built per screen with that
     * screen's permission requester. The share use case wraps that same instance.
     */
    fun get(generateBarcodeAndSaveUseCase: GenerateBarcodeAndSaveUseCase) =
        DefaultGenerateQRAndShareUseCase(context.get(), generateBarcodeAndSaveUseCase)
}

class GenerateQRAndShareFactory(private val delegate: GenerateQRAndShare_Factory) : GenerateQRAndShareUseCase.Factory {
    /**
     * Forwards create to GenerateQRAndShare_Factory, so callers depend only on
     * GenerateQRAndShareUseCase.Factory.
     */
    override fun create(generateBarcodeAndSaveUseCase: GenerateBarcodeAndSaveUseCase) = delegate.get(generateBarcodeAndSaveUseCase)
}

/** Holds the save use case's providers; the permission requester is handed in per screen. */
class GenerateBarcodeAndSave_Factory(
    private val context: Provider<Context>,
    private val pathProvider: Provider<PathProvider>,
    private val mediaScanner: Provider<MediaScanner>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val ioDispatcher: Provider<CoroutineDispatcher>
) {
    /**
     * Each call reads all five providers again and adds the screen's requester last. The use case
     * built here holds on to that screen's requester.
     */
    fun get(permissionRequester: CreatedPermissionRequester) = DefaultGenerateBarcodeAndSave(
        context.get(), pathProvider.get(), mediaScanner.get(), resourceProvider.get(), ioDispatcher.get(), permissionRequester
    )
}

class GenerateBarcodeAndSaveFactory(private val delegate: GenerateBarcodeAndSave_Factory) : GenerateBarcodeAndSaveUseCase.Factory {
    /**
     * Forwards the requester unchanged to GenerateBarcodeAndSave_Factory.
     */
    override fun create(permissionRequester: CreatedPermissionRequester) = delegate.get(permissionRequester)
}
