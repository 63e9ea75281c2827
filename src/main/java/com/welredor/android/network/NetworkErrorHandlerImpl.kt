/*
 * Computes exponential backoff for failed requests and retries failing RxJava Singles. handleError
 * builds the next BackoffState from the previous one, reads the server's error body from HTTP
 * failures, and reports failures that are neither I/O nor HTTP errors. retryWhenConnected
 * resubscribes to a failing Single after a growing delay. Both take their delays from
 * retryTimeInMilliseconds.
 */
package com.welredor.android.network

import arrow.core.Option
import arrow.core.getOrElse
import com.squareup.moshi.JsonAdapter
import com.welredor.android.common.isClientError
import com.welredor.android.common.model.RequestError
import com.welredor.android.config.BackoffState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import io.reactivex.Flowable
import io.reactivex.SingleTransformer
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import retrofit2.HttpException

class NetworkErrorHandlerImpl @Inject constructor(
    private val connectivityProvider: NetworkConnectivityProvider,
    private val adapter: JsonAdapter<RequestError>,
    private val logger: Logger,
    private val reporter: ErrorReporter,
) : NetworkErrorHandler {

    /**
     * 1s, 2s, 4s, ... doubling with each attempt, at most five minutes.
     */
    fun retryTimeInMilliseconds(attempt: Int): Long =
        min(MAX_BACKOFF_MS, BASE_BACKOFF_MS shl (attempt - 1).coerceIn(0, 20))

    override fun handleError(previousBackoffState: Option<BackoffState>, throwable: Throwable): NetworkError {
        // With no previous state this is attempt 1. After attempt 2 the next one is 3, so
        // successive delays run 1000, 2000, 4000 ms.
        val attempt = previousBackoffState.map { it.attempt + 1 }.getOrElse { 1 }
        val requestError = (throwable as? HttpException)?.let { readError(it) }
        // I/O and HTTP failures are treated as expected outcomes and are not reported.
        if (throwable !is IOException && throwable !is HttpException) {
            reporter.report("Unexpected request failure", throwable)
        }
        return NetworkError(throwable, BackoffState(attempt, retryTimeInMilliseconds(attempt)), requestError)
    }

    override fun <T : Any> retryWhenConnected(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        var attempts = 0
        // The counter is created when the transformer is applied, and it counts the retries of the
        // composed Single.
        upstream.retryWhen { errors: Flowable<Throwable> ->
            errors.flatMap { throwable ->
                val retriable = throwable is IOException ||
                    (throwable is HttpException && !throwable.code().isClientError())
                // A non-retriable throwable ends the chain with that throwable, and so does any
                // failure after three retries. A request is therefore tried at most four times,
                // with waits of 1, 2 and 4 seconds between tries.
                if (!retriable || attempts >= MAX_RETRIES) {
                    Flowable.error<Long>(throwable)
                } else {
                    attempts++
                    Flowable.timer(retryTimeInMilliseconds(attempts), TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /**
     * Any failure while reading or parsing the body is logged at debug level and gives null, so
     * handleError still returns a NetworkError.
     */
    private fun readError(exception: HttpException): RequestError? = try {
        exception.response()?.errorBody()?.string()?.let { adapter.fromJson(it) }
    } catch (e: Exception) {
        logger.d(e) { "Unreadable error body" }
        null
    }

    companion object {
        private const val BASE_BACKOFF_MS = 1000L
        /**
         * This is five minutes. Doubling from 1000 ms, attempt 10 (512000 ms) is the first value
         * the cap cuts down.
         */
        private const val MAX_BACKOFF_MS = 5 * 60 * 1000L
        private const val MAX_RETRIES = 3
    }
}
