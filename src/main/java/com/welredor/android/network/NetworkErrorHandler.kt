package com.welredor.android.network

import arrow.core.Option
import com.welredor.android.common.model.RequestError
import com.welredor.android.config.BackoffState
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit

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
