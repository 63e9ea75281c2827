/*
 * Folds a batch of events into entry and exit aggregations, one event at a time.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.EntryExitAggregatorImpl
import com.welredor.android.event.db.model.EventEntity

/**
 * Starts from the given aggregations, so an empty event list returns them unchanged.
 */
internal suspend fun aggregateEventsFold(aggregations: EntryExitAggregations, events: List<EventEntity>) = events.fold(aggregations) { acc, event -> EntryExitAggregatorImpl.addEventToAggregations(event, acc) }
