/*
 * Flow catch handler that passes the cause, flag and message supplier to errorHandler.a, then
 * emits returnOnError as a fallback value.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import kotlinx.coroutines.flow.FlowCollector

class ErrorReportingFlowFunction(private val errorHandler: NetworkErrorHandlerImpl, private val reportClientErrors: Boolean, private val errorMessageFunc: () -> String, private val returnOnError: Any?) : suspend (FlowCollector<Any?>, Throwable) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable)
    {
        errorHandler.a(reportClientErrors, errorMessageFunc, cause)
        // A null returnOnError emits nothing, so the flow just completes after the error.
        returnOnError?.let { collector.emit(it) }
    }

}
