/*
 * Backs the history screen by sharing the repository's barcode list eagerly, with one replayed
 * value. Per-page item flows are built by filtering that list by source and then mapping it to
 * list items. Click and remove handlers run in the view model scope: each looks the entry up by id
 * and reports it to the tracker when found, then emits a selection event or deletes the entry.
 */
package net.elvalia.qrscanner.ui.screen.main.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import entity.BarcodeEntry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryListItem
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType
import net.elvalia.qrscanner.domain.repository.BarcodeRepository

class HistoryViewModel @Inject constructor(
    private val repository: BarcodeRepository,
    private val historyEventTracker: HistoryEventTracker,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object {
        val scannedSources: List<BarcodeSource> =
            listOf(BarcodeSource.Camera, BarcodeSource.Gallery)

        val createdSources: List<BarcodeSource> =
            listOf(BarcodeSource.UserInput)
    }

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects events is
     * lost.
     */
    private val eventFlow = MutableSharedFlow<ScanUiState>()

    val events: SharedFlow<ScanUiState> = eventFlow.asSharedFlow()

    // Entries whose content has no visible text are left out of the history.
    val barcodes: SharedFlow<List<BarcodeEntry>> = repository
        .getBarcodes()
        .map { list -> list.filter { !it.content.displayText().isBlank() } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Each call builds its own chain over the shared barcodes; a late collector gets the latest
     * list first.
     */
    fun getListItems(type: HistoryPageType): Flow<List<HistoryListItem>> {
        // Filtering runs before mapping, so only entries of the requested page are converted.
        return HistoryListItemFlow(upstream = barcodes.filterType(pageType = type))
    }

    fun onItemClicked(item: HistoryListItem) {
        viewModelScope.launch {
            // A missing entry only skips tracking; the selection event is still emitted.
            getBarcodeById(item = item)?.let {
                historyEventTracker.trackItemClicked(
                    text = it.raw,
                    type = it.content.type,
                )
            }
            eventFlow.emit(ScanUiState.ItemSelected(id = item.id))
        }
    }

    fun onRemoveItemClicked(item: HistoryListItem) {
        viewModelScope.launch {
            getBarcodeById(item = item)?.let {
                historyEventTracker.trackItemRemoved(
                    text = it.raw,
                    type = it.content.type,
                )
            }
            // The lookup and tracking run before the delete so the entry's raw text and type can
            // still be read; the delete runs even when the lookup found nothing.
            repository.deleteBarcode(idToDelete = item.id)
        }
    }

    private suspend fun getBarcodeById(item: HistoryListItem): BarcodeEntry? {
        return repository.getBarcodeById(id = item.id)
    }

    private fun Flow<List<BarcodeEntry>>.filterType(
        pageType: HistoryPageType,
    ): Flow<List<BarcodeEntry>> {
        return PageTypeFilterFlow(upstream = this, pageType = pageType)
    }
}
