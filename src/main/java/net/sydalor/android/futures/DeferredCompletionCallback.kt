/*
 * Bridges a finished coroutine Deferred to a CallbackToFutureAdapter Completer. Used as a
 * completion handler, it cancels, fails or completes the future to match how the Deferred ended.
 */
package net.sydalor.android.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

/** Completion handler that notifies the [CallbackToFutureAdapter] Completer. */
class DeferredCompletionCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val deferred: Deferred<Any>
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            // A cancellation maps to setCancelled rather than setException, so consumers of the
            // future see it as cancelled.
            if (throwable is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(throwable)
            }
        } else {
            // getCompleted is valid only once the Deferred has finished, so this path relies on
            // being called after completion.
            completer.set(deferred.getCompleted())
        }
    }

}
