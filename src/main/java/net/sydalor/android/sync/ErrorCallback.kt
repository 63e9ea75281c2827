/*
 * Serves as a variant-selected Rx function over a FetchingScriptProvider for polling and caching
 * scripts. Variant 3 builds a timer whose ticks each start a fetch through variant 2. Variant 1
 * stores a script only when it changes, variant 0 emits a script to a.scriptSubject, and the
 * remaining branch exposes the cached script as a Maybe.
 */
package net.sydalor.android.sync

import arrow.core.None
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.FetchingScriptProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import net.sydalor.android.config.DelegatingFunction

class ErrorCallback(val provider: FetchingScriptProvider, val variant: Int) : (kotlin.Any?) -> Any {
    override fun invoke(it: kotlin.Any?): Any {
        return when(variant) {
            0 -> {
                val script = (it as String)
                provider.a.scriptSubject.onNext(script)
            }
            1 -> {
                val script = it as String
                // Store the script only when it differs from the cached one.
                if (provider.g.filter { it == script } is None) {
                    provider.c.store(script)
                    provider.g = script.toOption()
                }
                Unit
            }
            2 -> {
                provider.a()
                    .compose(provider.e.retryWhenConnected())
                    .toMaybe()
                    .onErrorComplete()
            }
            3 -> {
                val timeInSeconds = (it as Long)
                // fold's first lambda runs when g is empty: at 60 seconds with nothing cached,
                // fetches start at 0, 60 and 120 s, and with a cached script at 60 and 120 s;
                // switchMapMaybe drops an unfinished fetch when the next tick arrives.
                provider.g
                    .fold(
                        { Observable.interval(0, timeInSeconds, TimeUnit.SECONDS) },
                        { Observable.interval(timeInSeconds, TimeUnit.SECONDS) }
                    )
                    .switchMapMaybe(DelegatingFunction(ErrorCallback(provider, 2), 5))
            }
            else -> {
                // Use script if there is one
                provider.g
                    .map { Maybe.just(it) }
                    .getOrElse { Maybe.empty() }
            }
        }
    }
}
