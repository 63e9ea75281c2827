/*
 * Adapts a two-argument mapper to an RxJava BiFunction by casting it to WebViewViewModelDefinition
 * and passing both values through.
 */
package net.sydalor.android.logging

import io.reactivex.functions.BiFunction
import net.sydalor.android.viewmodel2.WebViewViewModelDefinition

class PairCombiner(val combinerKind : Int, val mapper:Function2<Any,Any,Any> ) : BiFunction<Any,Any,Any> {
    override fun apply(t1: Any, t2: Any): Any {
        when(combinerKind){
            0 -> return (mapper as WebViewViewModelDefinition).invoke(t1,t2)
            else -> {
                // Any non-zero kind casts t1 to Pair first, so a value that is not a Pair throws
                // ClassCastException here.
                return (mapper as WebViewViewModelDefinition).invoke((t1 as Pair<*,*>),t2)
            }
        }

    }
}
