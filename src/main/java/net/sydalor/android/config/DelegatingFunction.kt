/*
 * Adapts a Kotlin function into an RxJava Function. The index is fixed at construction and picks
 * both the concrete type the wrapped function is cast to and the type its result must have. The
 * result is returned unchanged, so each cast only checks it. A function and index that don't match
 * throw ClassCastException when apply runs.
 */
package net.sydalor.android.config

import arrow.core.Tuple4
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import net.sydalor.android.mapping.Mapper
import net.sydalor.android.sync.CompletableMapper
import net.sydalor.android.sync.ErrorCallback
import net.sydalor.android.sync.StateCallback
import net.sydalor.android.sync.UserIdMatcher
import net.sydalor.android.utilitymap.LambdaDispatcher
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.thunk.Mapper as ThunkMapper
import net.sydalor.android.statesync.Mapper as StateSyncMapper

class DelegatingFunction(val function: Function1<*, *>, val index: Int) : io.reactivex.functions.Function<Any, Any> {


    /**
     * Several indices share the same pair. For example, 10, 11 and 25 all expect a
     * CompletableMapper returning a CompletableSource, so choosing between them gives identical
     * behaviour.
     */
    override fun apply(t: Any): Any {
        return when(index) {
            // Needs a ConfigFetcher whose mode is not 0, since mode 0 returns Unit and would fail
            // the SingleSource cast.
            0 -> (function as ConfigFetcher).invoke(t) as SingleSource<*>
            1 -> (function as ConfigFunction).invoke(t) as SingleSource<*>
            2 -> (function as ConfigFunction).invoke(t) as ObservableSource<*>
            3 -> (function as ConfigFunction).invoke(t) as SingleSource<*>
            4 -> (function as LambdaDispatcher).invoke(t) as QueryStates
            5 -> (function as ErrorCallback).invoke(t) as MaybeSource<*>
            // The cast is exact on the boxed type: a Mapper yielding 42 as a Long passes, while
            // the same 42 as an Int fails.
            6 -> (function as Mapper).invoke(t) as Long
            7 -> (function as ErrorCallback).invoke(t) as ObservableSource<*>
            8 -> (function as ErrorCallback).invoke(t) as MaybeSource<*>
            9 -> (function as Mapper).invoke(t) as String
            10 -> (function as CompletableMapper).invoke(t) as CompletableSource
            11 -> (function as CompletableMapper).invoke(t) as CompletableSource
            12 -> (function as CompletableMapper).invoke(t) as SingleSource<*>
            13 -> (function as Mapper).invoke(t) as Pair<*, *>
            14 -> (function as ThunkMapper).invoke(t) as ObservableSource<*>
            15 -> (function as CompletableMapper).invoke(t) as SingleSource<*>
            16 -> (function as StateCallback).invoke(t) as SingleSource<*>
            17 -> (function as CallbackDispatcher).invoke(t) as Tuple4<*, *, *, *>
            18 -> (function as CompletableMapper).invoke(t) as SingleSource<*>
            19 -> (function as CompletableMapper).invoke(t) as SingleSource<*>
            20 -> (function as Mapper).invoke(t) as Boolean
            21 -> (function as Mapper).invoke(t) as Boolean
            22 -> (function as CompletableMapper).invoke(t) as SingleSource<*>
            23 -> (function as Mapper).invoke(t) as Boolean
            24 -> (function as Mapper).invoke(t) as Int
            25 -> (function as CompletableMapper).invoke(t) as CompletableSource
            26 -> (function as Mapper).invoke(t) as List<*>
            27 -> (function as UserIdMatcher).invoke(t) as Pair<*, *>
            // Any index above 28, and any negative one, falls through to the last branch, which
            // expects a ThunkMapper that yields a Tuple4.
            28 -> (function as StateSyncMapper).invoke(t) as SingleSource<*>
            else -> (function as ThunkMapper).invoke(t) as Tuple4<*, *, *, *>
        }

    }
}
