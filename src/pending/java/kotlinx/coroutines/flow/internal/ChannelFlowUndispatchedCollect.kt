/*
 * Holds a ChannelFlowOperator owner and, when called with a flow, hands that flow straight to it.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.c_2

internal class ChannelFlowUndispatchedCollect(
    private val owner: ChannelFlowOperator<Any?, Any?>,
) {
    suspend fun invokeSuspend(flow: c_2<Any?>) {
        owner.i(flow)
    }
}
