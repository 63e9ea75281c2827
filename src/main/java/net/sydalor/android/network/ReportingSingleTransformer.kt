/*
 * Single transformer that sends each upstream error to ErrorReportFunction kind 1 through
 * DispatchingConsumer kind 14; success values pass through untouched.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import net.sydalor.android.alias.DispatchingConsumer

class ReportingSingleTransformer(private val errorHandler: NetworkErrorHandlerImpl, private val reportClientErrors: Boolean, private val errorMessageFunc: () -> String) : SingleTransformer<Any,Any>
{
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        val onError = ErrorReportFunction(
            errorHandler,
            reportClientErrors,
            errorMessageFunc,
            1
        )
        // doOnError does not consume the failure, so the error still reaches downstream after
        // being reported.
        return upstream.doOnError(DispatchingConsumer(onError, 14))
    }
}
