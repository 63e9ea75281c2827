package com.welredor.android.event

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.Flow

/**
 * Provides event properties describing the entry/exit state derived from an [EventAggregator].
 */
public interface EntryExitAggregator {

    /**
     * Emits [EventProperties] built from the aggregates of the given [eventAggregator].
     */
    public fun entryExitAggregationsPropertyFlow(eventAggregator: EventAggregator): Flow<EventProperties>
}
