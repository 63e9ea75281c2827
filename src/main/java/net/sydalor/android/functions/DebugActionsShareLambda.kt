/*
 * Gives each Sdk one shared flow of debug action lists, and suspends the caller collecting it; a
 * shared flow never completes, hence the Nothing return type.
 */
package net.sydalor.android.functions

import com.welredor.android.debug.DebugAction
import com.welredor.android.internal.Sdk
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

private val debugActionShares = WeakHashMap<Sdk, SharedFlow<List<DebugAction>>>()

internal suspend fun Sdk.shareDebugActions(collector: FlowCollector<List<DebugAction>>): Nothing =
    synchronized(debugActionShares) {
        debugActionShares.getOrPut(this) {
            // Starts on the first collector and never stops; replay 1 hands late collectors the
            // latest list, and the lock makes concurrent first calls agree on one flow.
            debugActionProvider.debugActions.shareIn(sdkScope, SharingStarted.Lazily, 1)
        }
    }.collect(collector)
