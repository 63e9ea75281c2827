/*
 * Wraps an untyped Kotlin function as an RxJava `Function<Any, Any>`. `apply` runs `mapper` on the
 * value and casts the result to the type that `kind` selects, so a result of the wrong type fails
 * with a ClassCastException inside the stream. Kind 5 ignores both `mapper` and the value and
 * always returns the same configuration. Every kind outside 0 to 28 takes the Triple branch, like
 * kind 0.
 */
package net.sydalor.android.sync

import arrow.core.Tuple4
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Adapts a Kotlin function to an RxJava [Function]; [kind] selects the expected result type.
 */
class MappingAdapter(val mapper: Any?, val kind: Int) : Function<Any, Any> {
    /**
     * None of the target types is nullable, so a null result from `mapper` throws in every branch
     * except kind 5. Only the outer class is checked, so a `Pair<*, *>` cast accepts a pair of any
     * element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any =
        when (kind) {
            0 -> (mapper as (Any) -> Any?).invoke(value) as Triple<*, *, *>
            1 -> (mapper as (Any) -> Any?).invoke(value) as Pair<*, *>
            // The result must already be a boxed Int: a mapper returning `3L` fails this cast,
            // since Long is not converted.
            2 -> (mapper as (Any) -> Any?).invoke(value) as Int
            3 -> (mapper as (Any) -> Any?).invoke(value) as MaybeSource<*>
            4 -> (mapper as (Any) -> Any?).invoke(value) as SingleSource<*>
            // Any error maps to the default configuration.
            // (The configuration has no name field here: the default one is its defaults.)
            5 -> SdkConfiguration(contextual = SdkConfiguration.Contextual(false, false))
            6 -> (mapper as (Any) -> Any?).invoke(value) as MaybeSource<*>
            7 -> (mapper as (Any) -> Any?).invoke(value) as MaybeSource<*>
            8 -> (mapper as (Any) -> Any?).invoke(value) as Pair<*, *>
            9 -> (mapper as (Any) -> Any?).invoke(value) as Pair<*, *>
            10 -> (mapper as (Any) -> Any?).invoke(value) as SingleSource<*>
            11 -> (mapper as (Any) -> Any?).invoke(value) as MaybeSource<*>
            12 -> (mapper as (Any) -> Any?).invoke(value) as SingleSource<*>
            13 -> (mapper as (Any) -> Any?).invoke(value) as Map<*, *>
            14 -> (mapper as (Any) -> Any?).invoke(value) as Map<*, *>
            15 -> (mapper as (Any) -> Any?).invoke(value) as List<*>
            16 -> (mapper as (Any) -> Any?).invoke(value) as Tuple4<*, *, *, *>
            17 -> (mapper as (Any) -> Any?).invoke(value) as List<*>
            18 -> (mapper as (Any) -> Any?).invoke(value) as SingleSource<*>
            19 -> (mapper as (Any) -> Any?).invoke(value) as CompletableSource
            20 -> (mapper as (Any) -> Any?).invoke(value) as Publisher<*>
            21 -> (mapper as (Any) -> Any?).invoke(value) as MaybeSource<*>
            22 -> (mapper as (Any) -> Any?).invoke(value) as Publisher<*>
            23 -> (mapper as (Any) -> Any?).invoke(value) as ObservableSource<*>
            24 -> (mapper as (Any) -> Any?).invoke(value) as CompletableSource
            25 -> (mapper as (Any) -> Any?).invoke(value) as List<*>
            26 -> (mapper as (Any) -> Any?).invoke(value) as Pair<*, *>
            // Only an actual String passes; other values are not converted through `toString`.
            27 -> (mapper as (Any) -> Any?).invoke(value) as String
            28 -> (mapper as (Any) -> Any?).invoke(value) as Int
            else -> (mapper as (Any) -> Any?).invoke(value) as Triple<*, *, *>
        }
}
