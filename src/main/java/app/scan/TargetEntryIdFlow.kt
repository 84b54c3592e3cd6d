/*
 * Maps each ScanUiState from the upstream flow to its targetEntryId and emits null when the state
 * or id is null. There is no buffering or filtering, so a repeated id is emitted again.
 */
package app.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TargetEntryIdFlow(
    private val upstream: Flow<ScanUiState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            TargetEntryIdCollector(collector)
        )
    }

    class TargetEntryIdCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<ScanUiState?> {
        override suspend fun emit(value: ScanUiState?) {
            collector.emit(value?.targetEntryId)
        }
    }
}
