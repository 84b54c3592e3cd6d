package app.scan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.actions.ResourceProvider
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import barcode.repository.UserPreferencesRepository

internal class ScanViewModel(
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
     * Read-only view of mutableUiState. Writers also store the same values under "user_message"
     * and "target_entry_id" in savedStateHandle, so the restored state matches after recreation.
     */
    val uiState = mutableUiState.asStateFlow()

    interface ScanViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ScanViewModel
    }
}
