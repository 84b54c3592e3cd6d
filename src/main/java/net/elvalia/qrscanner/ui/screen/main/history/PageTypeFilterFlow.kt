/*
 * Narrows each upstream list of barcode entries to those whose source belongs to the source list
 * for the given page type. It emits one filtered list per upstream list, which may be empty.
 */
package net.elvalia.qrscanner.ui.screen.main.history

import barcode.BarcodeEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import history.HistoryViewModel
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType

internal class PageTypeFilterFlow(
    private val upstream: Flow<List<BarcodeEntry>>,
    private val pageType: HistoryPageType,
) : Flow<List<BarcodeEntry>> {

    override suspend fun collect(collector: FlowCollector<List<BarcodeEntry>>) {
        upstream.collect { value ->
            val newValue = value.filter {
                // The when must cover every page type; an entry whose source is in neither list is
                // dropped from both pages.
                when (pageType) {
                    HistoryPageType.Scanned -> HistoryViewModel.cameraGalleryTabs.contains(it.source)
                    HistoryPageType.Created -> HistoryViewModel.userInputTabs.contains(it.source)
                }
            }
            collector.emit(newValue)
        }
    }
}
