/*
 * Error callback that casts its argument to Throwable and hands it, with the client-error flag and
 * message supplier, to errorHandler.a.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl

class ErrorReportFunction(private val errorHandler: NetworkErrorHandlerImpl, private val reportClientErrors: Boolean, private val errorMessageFunc: () -> String, private val kind: Int) : Function1<Any,Unit>
{
    override fun invoke(p1: Any) {
        // Both kinds make the same call; an argument that is not a Throwable throws
        // ClassCastException.
        when (kind) {
            0 -> errorHandler.a(
                reportClientErrors,
                errorMessageFunc,
                p1 as Throwable
            )
            else -> errorHandler.a(reportClientErrors, errorMessageFunc, p1 as Throwable)
        }
    }
}
