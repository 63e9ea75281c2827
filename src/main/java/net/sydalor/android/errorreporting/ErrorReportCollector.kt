/*
 * Collects batches of stored error entries and sends them to the reporting API through the network
 * error handler's retryWhenConnected. On success it marks their ids published in the DAO. Every
 * failure is caught, so collection carries on, and apart from the client-error case below, the
 * batch stays unpublished.
 */
package net.sydalor.android.errorreporting

import com.welredor.android.common.isClientError
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.toErrorReportBody
import com.welredor.android.network.retryWhenConnected
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class ErrorReportCollector(val publisher: ErrorPublisher) : FlowCollector<List<ErrorEntity>> {
    override suspend fun emit(value: List<ErrorEntity>) {
        publishErrors(value)
    }
}

internal suspend fun ErrorReportCollector.publishErrors(it: List<ErrorEntity>) {
    try {
        val catchException = publisher.networkErrorHandler.retryWhenConnected {
            publisher.api.reportError(it.map { it.toErrorReportBody() })
        }
        // Turns a non-2xx Retrofit response into an HttpException so the catch block can inspect
        // its status code.
        if (!catchException.isSuccessful) {
            throw HttpException(catchException)
        }
        publisher.dao.setPublished(it.map { it.id }.toLongArray())
    } catch (throwable: Throwable) {
        // On a client error the entries are marked as published as well
        if (throwable is HttpException && throwable.code().isClientError()) {
            publisher.dao.setPublished(it.map { it.id }.toLongArray())
        }
    }
}
