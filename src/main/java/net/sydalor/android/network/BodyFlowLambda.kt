package net.sydalor.android.network

import kotlinx.coroutines.flow.FlowCollector

class BodyFlowLambda(private val body: suspend () -> Any?) : suspend (FlowCollector<Any?>) -> Unit
{
    override suspend fun invoke(p1: FlowCollector<Any?>)
    {
        val value = body.invoke()
        // Emits exactly one value, null included. Exceptions from body propagate uncaught.
        p1.emit(value)
    }
}
