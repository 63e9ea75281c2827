/*
 * Stores a coroutine context as an array of contexts for Java serialization. On deserialization,
 * readResolve rebuilds the context by adding each element to EmptyCoroutineContext.
 */
package net.sydalor.android.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class SerializedCoroutineContext(private val elements: Array<CoroutineContext>) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    private fun readResolve(): Any {
        var result: CoroutineContext = EmptyCoroutineContext
        // Elements are folded in array order, so a later element with the same key replaces an
        // earlier one.
        elements.forEach {
            result += it
        }
        return result
    }
}
