package net.sydalor.android.functions

import com.welredor.android.debug.DebugAction
import com.welredor.android.internal.Sdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * shareIn with replay 1 starts upstream on the first subscriber, then keeps it in sdkScope and
 * sends the latest list to newer collectors; collect never returns normally, hence Nothing.
 */
internal suspend fun Sdk.shareDebugActions(collector: FlowCollector<List<DebugAction>>): Nothing =
    debugActionProvider.debugActions.shareIn(sdkScope, SharingStarted.Lazily, 1).collect(collector)
