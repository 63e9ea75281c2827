/*
 * Packs untyped arguments into a no-argument callable, and kind chooses what it does with them.
 * Kind 0 casts the fields to a video-ad tracker, view id, ad properties and event properties, then
 * enqueues a QueuedFunction on the tracker's function queue. Any other kind copies the saver,
 * registry, key, fourth value and array onto an a_2 state object. It re-registers that object's
 * entry only when the registry or the key actually changed. Both branches return Unit, and
 * arguments that do not match the kind fail with ClassCastException.
 */
package net.sydalor.android.functions

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.a_2
import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.ViewId
import com.welredor.android.internal.FunctionQueueSyntax
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`
import net.sydalor.android.compose.QueuedFunction

class DeferredStateUpdate(
    val target: Any,
    val second: Any,
    val third: Any,
    val key: String,
    val fourth: Any?,
    val values: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val functionQueue: FunctionQueueSyntax = target as VideoAdTrackerSyntax
                val impl = second as `VideoAdTrackerSyntax$DefaultImpls$1`
                val viewId = third as ViewId
                val adProps = fourth as AdTracker.AdProperties?
                val eventProps = values as EventProperties
                functionQueue.queueFunction(QueuedFunction(impl, viewId, key, adProps, eventProps, 4))
                Unit
            }
            else -> {
                val state = target as a_2
                val stateSaver = second as Saver<*, *>
                val stateRegistry = third as SaveableStateRegistry
                val stateArray = values as Array<Any?>

                var hasChanges = false
                // Identity check, so a different registry instance counts as a change even if it
                // compares equal.
                if (state.c !== stateRegistry) {
                    state.c = stateRegistry
                    hasChanges = true
                }
                // Structural check, so a new but equal key string is not a change.
                if (state.d != key) {
                    state.d = key
                    hasChanges = true
                }
                // Saver, fourth value and array are always overwritten, but on their own they
                // never cause re-registration.
                state.b = stateSaver
                state.e = fourth
                state.f = stateArray
                val entry = state.g
                // With no entry registered yet, nothing is redone even if the registry or key
                // changed.
                if (entry != null && hasChanges) {
                    // current entry uses the old values, unregister it and create a new one.
                    entry.unregister()
                    state.g = null
                    state.a()
                }
                Unit
            }
        }
    }
}
