package net.sydalor.android.network

import io.reactivex.functions.Function

// Adapts a Kotlin function to an RxJava mapper; every kind forwards the argument to the delegate.
class MapFunction<R>(private val delegate: Function1<*, *>, private val kind: Int) : Function<Any, R>
{
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R {
        // Both casts are unchecked, so a mismatched argument or result type fails only when
        // invoked.
        return (delegate as Function1<Any, Any?>).invoke(t) as R
    }
}
