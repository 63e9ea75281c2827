/*
 * Converts each stored event into a tracked-event record and hands the whole list to the
 * aggregator's recorder in one call; a null list throws at the non-null assertion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.callbacks2

import com.welredor.android.debug.EventTracked
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.db.model.EventEntity

internal suspend fun runEventTracking(aggregator: EventAggregatorImpl, unprocessedEvents: List<EventEntity>?) {
    val events = unprocessedEvents!!.map { event -> EventTracked.from(event) }
    aggregator.recorder.onEventsTracked(events)
}
