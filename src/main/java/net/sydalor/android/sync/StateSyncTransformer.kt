/*
 * Maps each upstream item to a Single built by StateSyncFunction with selector 4 and merges the
 * results. Because flatMapSingle subscribes concurrently, results arrive in completion order.
 */
package net.sydalor.android.sync

import com.welredor.android.engine.StateSyncManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import net.sydalor.android.config.DelegatingFunction

class StateSyncTransformer(val manager: StateSyncManager) : ObservableTransformer<Any, Any> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        return upstream
                .flatMapSingle(DelegatingFunction(StateSyncFunction(manager, 4), 15))
    }
}
