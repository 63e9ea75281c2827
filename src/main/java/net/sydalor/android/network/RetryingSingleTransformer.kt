/*
 * Single transformer that adds bounded retries. A counter created per apply call is shared by the
 * success hook and by RetryHandlerFunction, which decides on each failure whether retryWhen
 * resubscribes.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import kotlin.jvm.internal.Ref
import net.sydalor.android.alias.DispatchingConsumer
import net.sydalor.android.dispatch6.DispatchingFunction1
import org.reactivestreams.Publisher

class RetryingSingleTransformer(private val errorHandler: NetworkErrorHandlerImpl) : SingleTransformer<Any,Any>
{
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        // The counter is created inside apply, so each composed chain counts its own retries
        // instead of sharing one counter.
        val attempts = Ref.IntRef()
        val onSuccess = DispatchingFunction1(attempts, 5)
        val f = MapFunction<Publisher<Any>>(RetryHandlerFunction(attempts, errorHandler, 0), 1)
        return upstream
            .doOnSuccess(DispatchingConsumer(onSuccess, 15))
            .retryWhen(f)
    }
}
