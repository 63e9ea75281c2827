package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Mechanism for tracking edge only events
 */
interface EventAggregator {

    /**
     * Add an edge only event
     */
    fun trackEdgeOnlyEvent(eventEntity: EventEntity)

    /**
     * Adds several edge only events at once.
     */
    fun trackEdgeOnlyEvents(eventEntities: List<EventEntity>)

    /**
     * Get the latest events
     */
    val events: Observable<List<EventEntity>>

    /**
     * The latest events as a Flow. The entry/exit aggregator folds each emitted list.
     */
    val eventsFlow: Flow<List<EventEntity>>
}
