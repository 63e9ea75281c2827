/*
 * Handler for retryWhen that works in two roles. Kind 0 receives the error Flowable and switchMaps
 * every error into a kind 1 instance that shares the same attempts counter. Kind 1 decides each
 * error: an item emitted from its result makes retryWhen resubscribe upstream, and an error ends
 * retrying and reaches the subscriber.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.network

import com.welredor.android.common.isClientError
import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Flowable
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import net.sydalor.android.dispatch6.DispatchingFunction1
import org.reactivestreams.Publisher
import retrofit2.HttpException

class RetryHandlerFunction(private val attempts: Ref.IntRef, private val errorHandler: NetworkErrorHandlerImpl, private val kind: Int) : Function1<Any, Any>
{
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val f = p1 as Flowable<Any>
                return f.switchMap(MapFunction<Publisher<Any>>(RetryHandlerFunction(attempts, errorHandler, 1), 2))
            }
            else -> {
                val throwable = p1 as Throwable
                // give up after three retries
                if (attempts.element >= 3) return Flowable.error<Any>(p1)
                attempts.element++
                val backoffMs = errorHandler.retryTimeInMilliseconds(attempts.element)
                return if (throwable is IOException) {
                    Flowable.timer(backoffMs, TimeUnit.MILLISECONDS)
                        .switchMap(MapFunction<Publisher<Any>>(DispatchingFunction1(errorHandler, 4), 3))
                } else if (throwable is HttpException) {
                    // Client errors fail at once; other HTTP codes retry once the backoff timer
                    // fires.
                    return if (throwable.code().isClientError()) {
                        Flowable.error<Any>(p1)
                    } else {
                        Flowable.timer(backoffMs, TimeUnit.MILLISECONDS)
                    }
                } else {
                    // Any other throwable fails immediately, although it has already used up one
                    // attempt.
                    Flowable.error<Any>(p1)
                }
            }
        }
    }
}
