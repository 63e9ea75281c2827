/*
 * Process-wide channel for API configuration changes; emit publishes and events exposes read-only.
 */
package com.torneren.android.app.support.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ApiConfigEventManager {
    /**
     * replay = 1 hands the latest event to each new collector; emit may suspend while subscribers
     * lag.
     */
    private val mutableEvents =
        MutableSharedFlow<ApiConfigEvent>(replay = 1, extraBufferCapacity = 0)
    val events: SharedFlow<ApiConfigEvent> = mutableEvents.asSharedFlow()

    suspend fun emit(event: ApiConfigEvent) {
        mutableEvents.emit(event)
    }
}
