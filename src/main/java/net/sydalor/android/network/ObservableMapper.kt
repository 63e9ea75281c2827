package net.sydalor.android.network

import android.content.Context
import com.welredor.android.network.NetworkConnectivityProviderImpl
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import net.sydalor.android.connectivity.ConnectivityEmitter

/**
 * Kind 0 waits, then switches into kind 1 and ignores the timer's tick. Any other kind ignores p1
 * and emits connectivity changes straight away.
 */
class ObservableMapper(private val connectivityProvider: NetworkConnectivityProviderImpl, private val context: Context, private val kind: Int) : Function1<Long, Any> {
    override fun invoke(p1: Long): Any {
        // coerceAtLeast keeps the delay non-negative once the end time has passed: p1 = 3000 and b() = 5000
        // give no wait.
        return when (kind) {
            // wait until the jitter end time has passed, then start observing connectivity
            0 -> Observable.timer((p1 - (connectivityProvider.b.invoke() as Number).toLong()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                .flatMap(MapFunction<ObservableSource<Any>>(ObservableMapper(connectivityProvider, context, 1), 0))
            else -> Observable.create(ConnectivityEmitter(16, connectivityProvider, context))
        }
    }
}
