/*
 * Maps each ScanUiState from the upstream flow to its targetEntryId and emits every value,
 * including nulls and repeated ids; each collect call runs a fresh collection of the upstream.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateTargetFlow(
    private val upstream: Flow<ScanUiState>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TargetCollector(collector))
    }

    private class TargetCollector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<ScanUiState> {

        override suspend fun emit(value: ScanUiState) {
            downstream.emit(value.targetEntryId)
        }
    }
}
