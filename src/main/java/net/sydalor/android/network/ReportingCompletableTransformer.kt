/*
 * Completable transformer that adds an error side effect: each upstream error goes to
 * ErrorReportFunction kind 0, wrapped in DispatchingConsumer kind 13.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import net.sydalor.android.alias.DispatchingConsumer

class ReportingCompletableTransformer(private val errorHandler: NetworkErrorHandlerImpl, private val reportClientErrors: Boolean, private val errorMessageFunc: () -> String) : CompletableTransformer
{
    override fun apply(upstream: Completable): CompletableSource {
        val onError = ErrorReportFunction(
            errorHandler,
            reportClientErrors,
            errorMessageFunc,
            0
        )
        // doOnError only observes the error; it is neither swallowed nor replaced, so subscribers
        // must still handle it.
        return upstream.doOnError(DispatchingConsumer(onError, 13))
    }
}
