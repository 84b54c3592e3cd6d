/*
 * Holds an editable barcode draft for one chosen barcode type and saves it through the repository.
 * The init coroutine seeds the draft, and the state stays null until it finishes, so updates and
 * saves made before that are ignored. Screens change the draft through typed update lambdas. Each
 * save stores the id the repository returns, so later saves pass that id back, and each save
 * announces the id as a ContentUpdated event.
 */
package net.elvalia.qrscanner.ui.screen.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import barcode.TextBarcode
import barcode.ClipboardBarcode
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.WebsiteBarcode
import barcode.WifiBarcode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import net.elvalia.qrscanner.util.ClipboardHelper

class CreateBarcodeViewModel @AssistedInject constructor(
    private val repository: BarcodeRepository,
    private val clipboardHelper: ClipboardHelper,
    @Assisted("barcodeType") private val barcodeType: BarcodeType,
    @Assisted("barcodeFormat") val barcodeFormat: BarcodeFormat,
    private val createBarcodeEventTracker: CreateBarcodeEventTracker
) : ViewModel() {

    private val _barcodeState = MutableStateFlow<Barcode?>(null)
    val barcodeFlow: StateFlow<Barcode?> = _barcodeState.asStateFlow()
    private var content: String? = null

    /**
     * Built with no replay or buffer: emit waits until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<CreateBarcodeEvent>()
    val events: SharedFlow<CreateBarcodeEvent> = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            val initial = generateInitialBarcode()
            if (initial is ClipboardBarcode) {
                // Reports whether the clipboard gave usable text; a null clipboard becomes ""
                // through orEmpty, so it is tracked as blank (true).
                createBarcodeEventTracker.trackClipboardText(initial.text.isBlank())
            }
            _barcodeState.value = initial
        }
    }

    private suspend fun generateInitialBarcode(): Barcode {
        return when (barcodeType) {
            BarcodeType.Clipboard -> ClipboardBarcode(clipboardHelper.getTextFromClipboard().orEmpty())
            BarcodeType.EmailAddress -> EmailAddressBarcode("", "", "")
            BarcodeType.PhoneNumber -> PhoneNumberBarcode(phoneNumber = "")
            BarcodeType.Website -> WebsiteBarcode("https://")
            BarcodeType.Contact -> ContactBarcode()
            BarcodeType.WIFI -> WifiBarcode("", "", WifiEncryptionType.WPA, false)
            BarcodeType.Text -> TextBarcode("")
            BarcodeType.SMS -> SmsBarcode(null, null)
        }
    }

    /**
     * The caller's T must be the current draft's class, because the state is cast to T before the
     * lambda runs; the lambda returns the replacement draft.
     */
    fun <T : Barcode> updateBarcode(update: T.() -> T) {
        barcodeFlow.value?.let { currentState ->
            val data = update(currentState as T)
            _barcodeState.value = data
        }
    }

    fun createBarcode() {
        // Saves the draft as it is when called; a null draft (init not done) makes this a no-op.
        barcodeFlow.value?.let { barcode ->
            viewModelScope.launch {
                // content is null on the first save; later saves pass the id returned by the
                // previous save.
                val contentProvider = repository.insertBarcode(
                    entryId = content,
                    barcode = barcode,
                    source = BarcodeSource.UserInput,
                    format = barcodeFormat
                )
                createBarcodeEventTracker.trackBarcodeSaved(
                    barcode = barcode,
                    barcodeFormat = barcodeFormat
                )
                content = contentProvider.id
                eventFlow.emit(CreateBarcodeEvent.ContentUpdated(contentProvider.id))
            }
        }
    }

    @AssistedFactory
    interface CreateBarcodeViewModelFactory {
        fun create(
            @Assisted("barcodeFormat") barcodeFormat: BarcodeFormat,
            @Assisted("barcodeType") barcodeType: BarcodeType
        ): CreateBarcodeViewModel
    }
}
