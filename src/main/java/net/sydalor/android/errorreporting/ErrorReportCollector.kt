package net.sydalor.android.errorreporting

import com.welredor.android.common.isClientError
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.toErrorReportBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class ErrorReportCollector(val publisher: ErrorPublisher) : FlowCollector<List<ErrorEntity>> {
    override suspend fun emit(value: List<ErrorEntity>) {
        publishErrors(value)
    }
}

suspend inline fun ErrorReportCollector.publishErrors(it: List<ErrorEntity>) {
    try {
        // The upload is retried until connectivity allows it; the whole batch goes in one request.
        val catchException = publisher.c.retryWhenConnected {
            publisher.b.reportError(it.map { it.toErrorReportBody() })
        }
        // A non-2xx response is turned into an HttpException so the catch below can tell client
        // errors apart.
        if (!catchException.isSuccessful) {
            throw HttpException(catchException)
        }
        // Entries are marked published only after a successful response, so other failures leave
        // them for a later attempt.
        publisher.a.setPublished(*it.map { it.id }.toLongArray())
    } catch (throwable: Throwable) {
        // On a client error the entries are marked as published as well
        if (throwable is HttpException && isClientError(throwable.code())) {
            publisher.a.setPublished(*it.map { it.id }.toLongArray())
        }
    }
}
