/*
 * Links a coroutine to a CompletableFuture: a normal result completes the future, cancellation or
 * failure completes it exceptionally, and invoking this object as a BiFunction cancels the
 * coroutine.
 */
package net.sydalor.android.bridge

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class CoroutineFutureBridge(context: CoroutineContext, @JvmField val future: CompletableFuture<Any?>) :
    AbstractCoroutine<Any?>(context, true, true),
    BiFunction<Any?, Any?, Unit> {
    override fun onCompleted(value: Any?) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    // Called when the future finishes; cancels the coroutine without a cause
    override fun apply(t: Any?, u: Any?) {
        // Has no effect once the coroutine has already completed.
        cancel()
    }
}
