/*
 * Maps each ScanUiState from the upstream flow to its message and emits every value, including
 * nulls and repeats; each collect call runs a fresh collection of the upstream.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateMessageFlow(
    private val upstream: Flow<ScanUiState>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MessageCollector(collector))
    }

    private class MessageCollector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<ScanUiState> {

        override suspend fun emit(value: ScanUiState) {
            downstream.emit(value.message)
        }
    }
}
