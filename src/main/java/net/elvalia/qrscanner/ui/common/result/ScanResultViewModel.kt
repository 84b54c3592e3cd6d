/*
 * Loads one stored barcode entry by its id, turns it into result data through the handler and
 * exposes that as a state flow, while one-shot events go out on a separate shared flow. Copying
 * reads the current result, so it does nothing until loading has set it.
 */
package net.elvalia.qrscanner.ui.common.result

import net.elvalia.qrscanner.util.ClipboardHelper
import app.actions.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import qr.code.scanner.barcode.reader.R
import net.elvalia.qrscanner.domain.repository.BarcodeRepository

class ScanResultViewModel(
    private val entryId: String,
    private val clipboardHelper: ClipboardHelper,
    private val resourceProvider: ResourceProvider,
    private val barcodeRepository: BarcodeRepository,
    private val scanResultUIDataGenerator: ResultActionHandler,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableResult: MutableStateFlow<ScanResultData?> =
        MutableStateFlow(null)
    val result = mutableResult.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until active collectors take the event, and an event
     * sent with no collector is lost.
     */
    private val mutableEvents: MutableSharedFlow<ScanResultEvent> = MutableSharedFlow()
    val events = mutableEvents.asSharedFlow()

    init {
        // Loads the stored entry; result data is built on the default dispatcher
        viewModelScope.launch {
            val barcodeEntry = barcodeRepository.getBarcodeEntry(entryId)
            if (barcodeEntry != null) {
                // Generation runs as a separate coroutine on the injected dispatcher rather than
                // the scope's own, and a StateFlow value may be set from any thread.
                viewModelScope.launch(defaultDispatcher) {
                    mutableResult.value = scanResultUIDataGenerator.generate(barcodeEntry)
                }
            } else {
                // Waits for the screen to collect, so the event is not dropped before it does.
                mutableEvents.subscriptionCount.first { it > 0 }
                mutableEvents.emit(ScanResultEvent.Idle)
            }
        }
    }

    fun onCopyContentClicked() {
        viewModelScope.launch {
            // A null result means loading has not finished or the entry was missing, so nothing is
            // copied and no snackbar appears.
            val text = mutableResult.value?.toDisplayText() ?: return@launch
            // Both outcomes end in a snackbar, and only the message resource differs.
            val isSuccessful = clipboardHelper.copyToClipboard(text, null)
            mutableEvents.emit(
                ScanResultEvent.ShowSnackbar(
                    resourceProvider.getString(
                        if (isSuccessful) {
                            R.string.snackbar_copy_to_clipboard_successful
                        } else {
                            R.string.snackbar_copy_to_clipboard_failed
                        }
                    )
                )
            )
        }
    }

    interface ScanResultViewModelFactory {
        fun create(
            entryId: String
        ): ScanResultViewModel
    }

}
