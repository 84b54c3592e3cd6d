/*
 * Maps each ScanUiState from the upstream flow to its userMessage and emits null when the state or
 * message is null. There is no buffering or filtering, so a repeated message is emitted again.
 */
package app.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMessageFlow(
    private val upstream: Flow<ScanUiState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            UserMessageCollector(collector)
        )
    }

    class UserMessageCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<ScanUiState?> {
        override suspend fun emit(value: ScanUiState?) {
            collector.emit(value?.userMessage)
        }
    }
}
