package net.sydalor.android.api

import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEventManager
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.ripple.EventCollector

// Collects config events for as long as the scope lives; the shared flow never completes.
internal suspend fun Api.observeConfigEvents(scope: CoroutineScope) {
    // Suspends until the scope is cancelled, so callers should launch this in its own coroutine
    // rather than awaiting it inline.
    ApiConfigEventManager.events.collect(EventCollector(scope = scope, api = this))
}
