/*
 * Turns a flow of any values into a WifiBarcode flow. Every collection runs the upstream once
 * through a collector that passes WifiBarcode values on and silently skips nulls and all other
 * types.
 */
package app.barcode.create

import barcode.WifiBarcode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorWrapper(private val upstream: Flow<Any?>) :
    Flow<WifiBarcode> {
    override suspend fun collect(collector: FlowCollector<WifiBarcode>) {
        upstream.collect(FilterInstanceCollector(collector))
    }

    private class FilterInstanceCollector(
        val upstream: FlowCollector<WifiBarcode>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            if (value is WifiBarcode) {
                upstream.emit(value)
            }
        }
    }
}
