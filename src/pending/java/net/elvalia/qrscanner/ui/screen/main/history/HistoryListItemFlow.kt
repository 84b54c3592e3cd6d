package net.elvalia.qrscanner.ui.screen.main.history

import entity.BarcodeEntry
import kotlinx.coroutines.flow.Flow
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryListItem

internal typealias ListOfBarcodeFlow = Flow<List<BarcodeEntry>>

/**
 * Maps each entry to a list item one-to-one, keeping order and id; empty lists pass through.
 */
internal class HistoryListItemFlow(
    private val upstream: ListOfBarcodeFlow,
) : Flow<List<HistoryListItem>> {

    // Each collector starts its own upstream collection.
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<HistoryListItem>>) {
        return upstream.collect { value ->
            val newValue = value.map {
                HistoryListItem(
                    id = it.id,
                    content = it.content,
                    timestamp = it.timestamp,
                )
            }
            collector.emit(newValue)
        }
    }
}
