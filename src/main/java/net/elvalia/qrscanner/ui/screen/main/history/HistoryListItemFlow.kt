/*
 * Turns each list from an upstream barcode-entry flow into a list of history page items, copying
 * id, barcode and creation time. Each collect starts a fresh upstream collection and emits one
 * mapped list per upstream list.
 */
package net.elvalia.qrscanner.ui.screen.main.history

import barcode.BarcodeEntry
import kotlinx.coroutines.flow.Flow
import ui.history.page.HistoryPageListItem

internal typealias ListOfBarcodeFlow = Flow<List<BarcodeEntry>>

internal class HistoryListItemFlow(
    private val upstream: ListOfBarcodeFlow,
) : Flow<List<HistoryPageListItem>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<HistoryPageListItem>>) {
        return upstream.collect { value ->
            val newValue = value.map {
                HistoryPageListItem(
                    id = it.id,
                    barcode = it.barcode,
                    createdTime = it.createdTime,
                )
            }
            collector.emit(newValue)
        }
    }
}
