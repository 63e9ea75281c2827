package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import kotlinx.coroutines.flow.FlowCollector

class ErrorReportingFlowFunction(private val errorHandler: NetworkErrorHandlerImpl, private val reportClientErrors: Boolean, private val errorMessageFunc: () -> String, private val returnOnError: Any?) : suspend (FlowCollector<Any?>, Throwable) -> Unit
{
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable)
    {
        errorHandler.a(reportClientErrors, errorMessageFunc, p2)
        // A null returnOnError emits nothing, so the flow completes empty once the error is
        // reported.
        returnOnError?.let { p1.emit(it) }
    }

}
