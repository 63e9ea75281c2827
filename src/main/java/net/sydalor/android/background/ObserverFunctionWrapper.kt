/*
 * Adapts a one-argument function into a lifecycle Observer that forwards each change to it; both
 * branches on kind act the same.
 */
package net.sydalor.android.background

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(val function: Function1<Any?, Unit>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality looks only at the wrapped functions, and hashCode uses the same function, so two
     * wrappers around one function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any?) = when (kind) {
        0 -> function.invoke(t)
        else -> function.invoke(t)
    }
}
