package com.welredor.android.network

import arrow.core.Option
import com.welredor.android.common.model.RequestError
import com.welredor.android.config.BackoffState
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Turns request failures into a backoff and retries.
 */
interface NetworkErrorHandler {
    /**
     * The failure [throwable] after [previousBackoffState]: the next backoff and, for an HTTP
     * error, the server's error body.
     */
    fun handleError(previousBackoffState: Option<BackoffState>, throwable: Throwable): NetworkError

    /**
     * Retries a request failing for want of the network (or with a server error) a few times,
     * waiting longer each time; client errors fail at once.
     */
    fun <T : Any> retryWhenConnected(): SingleTransformer<T, T>
}

data class NetworkError(
    val throwable: Throwable,
    val backoffState: BackoffState,
    val requestError: RequestError?,
) {
    fun handleNetworkError(logger: Logger): NetworkError = also {
        logger.w(throwable) {
            "Request failed (${requestError?.message ?: throwable.message}); retrying in ${backoffState.delayMillis}ms"
        }
    }

    /**
     * Hands the new backoff to [onBackoff], then waits it out.
     */
    fun handleBackoffState(onBackoff: (BackoffState) -> Unit): Completable =
        Completable.fromAction { onBackoff(backoffState) }
            .andThen(Completable.timer(backoffState.delayMillis, TimeUnit.MILLISECONDS))
}

/**
 * Logs a failed request with the given message and passes the error on.
 */
fun <T : Any> NetworkErrorHandler.logError(message: (Throwable) -> String): io.reactivex.SingleTransformer<T, T> =
    io.reactivex.SingleTransformer { upstream -> upstream.doOnError { timber.log.Timber.w(it, message(it)) } }

/**
 * Runs the request again after the handler's backoff while it fails for want of a connection
 * (an IOException), at most [MAX_ATTEMPTS] times; any other failure is thrown at once.
 */
suspend fun <T> NetworkErrorHandler.retryWhenConnected(block: suspend () -> T): T {
    var backoff: arrow.core.Option<com.welredor.android.config.BackoffState> = arrow.core.None
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: java.io.IOException) {
            attempt++
            if (attempt >= MAX_ATTEMPTS) throw e
            val error = handleError(backoff, e)
            backoff = arrow.core.Some(error.backoffState)
            kotlinx.coroutines.delay(error.backoffState.delayMillis)
        }
    }
}

/**
 * The flow form of [retryWhenConnected]: collects [flow] again after the handler's backoff while it
 * fails for want of a connection, at most [MAX_ATTEMPTS] times.
 */
fun <T> NetworkErrorHandler.retryWhenConnectedFlow(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> =
    kotlinx.coroutines.flow.flow {
        var backoff: arrow.core.Option<com.welredor.android.config.BackoffState> = arrow.core.None
        emitAll(
            flow.retryWhen { cause, attempt ->
                if (cause !is java.io.IOException || attempt + 1 >= MAX_ATTEMPTS) return@retryWhen false
                val error = handleError(backoff, cause)
                backoff = arrow.core.Some(error.backoffState)
                kotlinx.coroutines.delay(error.backoffState.delayMillis)
                true
            },
        )
    }

/**
 * Ends the flow quietly on an error, logging it with [errorMessageFunction]'s message when
 * [shouldLogError].
 */
fun <T> kotlinx.coroutines.flow.Flow<T>.catchAndLogError(
    shouldLogError: Boolean = true,
    errorMessageFunction: () -> String,
): kotlinx.coroutines.flow.Flow<T> = catch { if (shouldLogError) timber.log.Timber.w(it, errorMessageFunction()) }

private const val MAX_ATTEMPTS = 3
