/*
 * Backs the history screen. It exposes the repository's barcode entries as a shared list, sends
 * one-off navigation events to the fragment and logs analytics before it acts. tabItems starts
 * collecting when the model is created and replays the latest list to each new subscriber. Tab
 * switching goes through the app-wide AppActions flow, not through this model's own event flow.
 */
package history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeEntry
import net.elvalia.qrscanner.domain.model.BarcodeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import extensions.AppActions
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import ui.history.page.HistoryPageListItem
import net.elvalia.qrscanner.domain.repository.BarcodeRepository

class HistoryViewModel(
    private val repository: BarcodeRepository,
    private val historyEventTracker: HistoryEventTracker,
    val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * There is no replay, so only collectors that are active at emit time receive an event.
     */
    private val eventChannel = MutableSharedFlow<HistoryEvent>()
    val items: SharedFlow<HistoryEvent> = eventChannel.asSharedFlow()

    // Entries whose barcode content is blank are left out
    val tabItems: SharedFlow<List<BarcodeEntry>> = repository.getBarcodes()
        .map { entries ->
            entries.filter { barcodeEntry ->
                barcodeEntry.barcode.content.isNotBlank()
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /** The empty-state buttons of the pages: they open the Scan or the Create tab. */
    fun handleIntent(intent: HistoryIntent) {
        when (intent) {
            is HistoryIntent.SelectTab -> when (intent.tab) {
                TabItem.SCAN -> {
                    historyEventTracker.trackScanCtaClicked()
                    // tryEmit returns without suspending, so this handler stays non-suspending.
                    AppActions.actions.tryEmit(MainScreen.Scan)
                }
                TabItem.CREATE -> {
                    historyEventTracker.trackCreateCtaClicked()
                    AppActions.actions.tryEmit(MainScreen.Create)
                }
            }
        }
    }

    /** Opens the entry's result screen. */
    suspend fun openItem(item: HistoryPageListItem) {
        // The lookup is only for analytics: if no entry is found, nothing is logged, but the
        // result-screen event is still emitted.
        repository.getBarcodeEntry(item.id)?.let { historyEventTracker.trackItemClicked(it.format, it.barcode.type) }
        eventChannel.emit(HistoryEvent.ShowResultScreen(item.id))
    }

    /** Deletes the entry; the lists follow the repository. */
    suspend fun deleteItem(item: HistoryPageListItem) {
        // Tracking runs before the delete because the entry's format and type can no longer be
        // looked up afterwards.
        repository.getBarcodeEntry(item.id)?.let { historyEventTracker.trackItemDeleted(it.format, it.barcode.type) }
        repository.deleteBarcode(item.id)
    }

    companion object {
        /**
         * Groups sources: user-entered codes on one side, camera and gallery scans on the other.
         */
        val userInputTabs = listOf(BarcodeSource.UserInput)
        val cameraGalleryTabs = listOf(BarcodeSource.Camera, BarcodeSource.Gallery)
    }
}
