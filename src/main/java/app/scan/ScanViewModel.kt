/*
 * Keeps the scan screen state in a StateFlow mirrored into SavedStateHandle, so pending messages
 * and targets survive recreation. Gallery decoding is launched from here, and the UI calls the
 * clear methods after it shows a message or opens an entry. Constructor values are public so
 * ImagePickedFromGalleryCoroutine can reach the use cases, the tracker and the state directly.
 */
package app.scan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.actions.ResourceProvider
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import android.net.Uri
import kotlinx.coroutines.launch
import barcode.repository.UserPreferencesRepository

class ScanViewModel(
    val resourceProvider: ResourceProvider,
    val scanEventTracker: ScanEventTracker,
    val savedStateHandle: SavedStateHandle,
    val insertParsedBarcodeResult: ParseBarcodeUseCase,
    val userPreferencesRepository: UserPreferencesRepository,
    val decodeUriAndParseResultUseCase: DecodeUriAndParseResultUseCase
) : ViewModel() {

    // UI state, restored from the saved state handle
    val mutableUiState =
        MutableStateFlow(
            ScanUiState(
                userMessage = savedStateHandle.get<String>("user_message"),
                targetEntryId = savedStateHandle.get<String>("target_entry_id")
            )
        )
    /**
     * A read-only view of the state for observers, which always reflects every update made through
     * mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    /** Decodes an image picked from the gallery and stores what it holds. */
    fun scanImage(uri: Uri) {
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch { ImagePickedFromGalleryCoroutine(this@ScanViewModel, uri).invoke() }
    }

    /** Marks the target entry as opened. */
    fun clearTargetEntryId() {
        mutableUiState.update { it.copy(targetEntryId = null) }
        // Removing the key as well keeps a recreated view model from opening the same entry again.
        savedStateHandle.remove<String>("target_entry_id")
    }

    /** Marks the message as shown. */
    fun clearUserMessage() {
        mutableUiState.update { it.copy(userMessage = null) }
        savedStateHandle.remove<String>("user_message")
    }

    /**
     * create receives only the SavedStateHandle, so the other constructor values must come from
     * the implementing class.
     */
    interface ScanViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ScanViewModel
    }
}
