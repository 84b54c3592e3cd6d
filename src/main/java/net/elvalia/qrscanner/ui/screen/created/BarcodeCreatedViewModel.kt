/*
 * Holds the created-barcode screen's state and starts its work. It loads the entry when created
 * and saves or shares on taps. Each step runs as its own coroutine object that is given this view
 * model, so the public fields are the state they share. Results reach the activity through
 * pendingBarcode and events.
 */
package net.elvalia.qrscanner.ui.screen.created

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ResourceProvider
import app.barcode.created.BarcodeAnalyticsTracker
import app.barcode.created.BarcodeCreatedEvent
import app.barcode.created.RetrieveEntryCoroutine
import app.barcode.created.SaveClickedCoroutine
import app.barcode.created.ShareClickedCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase
import net.elvalia.qrscanner.domain.usecase.GenerateQRAndShareUseCase

/**
 * The created-barcode screen: loads the stored entry, saves its image to the gallery and shares it.
 */
class BarcodeCreatedViewModel(
    val entryId: String,
    val barcodeRepository: BarcodeRepository,
    val resourceProvider: ResourceProvider,
    val analyticsTracker: BarcodeAnalyticsTracker,
    val generateBarcodeAndSaveUseCase: GenerateBarcodeAndSaveUseCase,
    val generateQRAndShareUseCaseFactory: GenerateQRAndShareUseCase.Factory
) : ViewModel() {

    /**
     * Null until the entry is loaded; after that it holds the barcode and format the screen draws.
     */
    val pendingBarcode = MutableStateFlow<Pair<Barcode, BarcodeFormat>?>(null)
    /**
     * Created with no replay, so an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<BarcodeCreatedEvent>()
    /**
     * Built on first read by GenerateQRAndShareInitializer, so no share use case exists until
     * something reads it.
     */
    val shareUseCase by lazy(GenerateQRAndShareInitializer(this))

    init {
        // Loading starts once, when the view model is created; a rotation keeps the view model and
        // does not reload.
        viewModelScope.launch { RetrieveEntryCoroutine(this@BarcodeCreatedViewModel)() }
    }

    fun onSaveClicked() {
        // Each tap launches its own coroutine, so quick repeated taps can run side by side.
        // viewModelScope cancels them all when the view model is cleared.
        viewModelScope.launch { SaveClickedCoroutine(this@BarcodeCreatedViewModel)() }
    }

    fun onShareClicked() {
        viewModelScope.launch { ShareClickedCoroutine(this@BarcodeCreatedViewModel)() }
    }

    /** Builds the view model for one entry, with the save use case of its screen. */
    interface ViewModelFactory {
        fun create(barcodeId: String, barcodeSaver: GenerateBarcodeAndSaveUseCase): BarcodeCreatedViewModel
    }
}
