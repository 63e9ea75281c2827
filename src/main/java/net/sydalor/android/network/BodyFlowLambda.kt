/*
 * Flow block that runs the suspending body once and emits its result, null included, downstream.
 */
package net.sydalor.android.network

import kotlinx.coroutines.flow.FlowCollector

class BodyFlowLambda(private val body: suspend () -> Any?) : suspend (FlowCollector<Any?>) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<Any?>)
    {
        val value = body.invoke()
        collector.emit(value)
    }
}
