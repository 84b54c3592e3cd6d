/*
 * Narrows an untyped flow to its SmsBarcode items. Each collection of the wrapper collects the
 * upstream once and forwards only SmsBarcode values, dropping nulls and other types without error.
 */
package app.barcode.create

import barcode.SmsBarcode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorSmsWrapper(private val upstream: Flow<Any?>) :
    Flow<SmsBarcode> {
    override suspend fun collect(collector: FlowCollector<SmsBarcode>) {
        upstream.collect(SmsFilterInstanceCollector(collector))
    }

    private class SmsFilterInstanceCollector(
        val upstream: FlowCollector<SmsBarcode>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            if (value is SmsBarcode) {
                upstream.emit(value)
            }
        }
    }
}
