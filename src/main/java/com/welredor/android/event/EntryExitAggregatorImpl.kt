/*
 * Keeps a running tally of segment and cohort entries and exits from an EventAggregator's event
 * batches and publishes it as EventProperties. Each batch is folded event by event through
 * addEventToAggregations, starting from four empty sets. Each resulting state is mapped to four
 * lists keyed by event name. An entry and an exit for the same number cancel out, so only net
 * changes stay.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.callbacks2.EntryExitAggregations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

internal object EntryExitAggregatorImpl : EntryExitAggregator {
    /**
     * runningFold first emits the empty starting state, so collectors see four empty lists before
     * any batch; after that, one value follows each batch, applied in order.
     */
    override fun entryExitAggregationsPropertyFlow(eventAggregator: EventAggregator): Flow<EventProperties> =
        eventAggregator.eventsFlow
            .runningFold(
                EntryExitAggregations(emptySet(), emptySet(), emptySet(), emptySet()),
            ) { aggregations, events ->
                events.fold(aggregations) { acc, event -> addEventToAggregations(event, acc) }
            }
            .map { aggregations ->
                EventProperties.from(
                    "SegmentEntry" to aggregations.segmentEntries.toList(),
                    "SegmentExit" to aggregations.segmentExits.toList(),
                    "CohortEntry" to aggregations.cohortEntries.toList(),
                    "CohortExit" to aggregations.cohortExits.toList(),
                )
            }

    /**
     * Returns a new EntryExitAggregations with one event applied, leaving the input untouched
     * because every set is copied first. Other event names, or a segment_number that is missing or
     * not an Int, return the input unchanged.
     */
    internal fun addEventToAggregations(
        event: EventEntity,
        aggregations: EntryExitAggregations,
    ): EntryExitAggregations {
        when (event.name) {
            "SegmentEntry" -> {
                val segmentNumber = event.properties["segment_number"] as? Int ?: return aggregations
                val cohortId = segmentNumber.toString()
                val segment = cohortId.toIntOrNull()
                val segmentEntries = aggregations.segmentEntries.toMutableSet()
                val segmentExits = aggregations.segmentExits.toMutableSet()
                val cohortEntries = aggregations.cohortEntries.toMutableSet()
                val cohortExits = aggregations.cohortExits.toMutableSet()
                // An entry cancels a previously recorded exit instead of being recorded itself
                if (segment in aggregations.segmentExits) {
                    segmentExits.remove(segment)
                } else if (segment != null) {
                    segmentEntries.add(segment)
                }
                // The cohort sets hold the same number as a string, so they change in step with
                // the segment sets.
                if (cohortId in aggregations.cohortExits) {
                    cohortExits.remove(cohortId)
                } else {
                    cohortEntries.add(cohortId)
                }
                return EntryExitAggregations(segmentEntries, segmentExits, cohortEntries, cohortExits)
            }
            "SegmentExit" -> {
                val segmentNumber = event.properties["segment_number"] as? Int ?: return aggregations
                val cohortId = segmentNumber.toString()
                val segment = cohortId.toIntOrNull()
                val segmentEntries = aggregations.segmentEntries.toMutableSet()
                val segmentExits = aggregations.segmentExits.toMutableSet()
                val cohortEntries = aggregations.cohortEntries.toMutableSet()
                val cohortExits = aggregations.cohortExits.toMutableSet()
                // An exit cancels a previously recorded entry instead of being recorded itself
                if (segment in aggregations.segmentEntries) {
                    segmentEntries.remove(segment)
                } else if (segment != null) {
                    segmentExits.add(segment)
                }
                if (cohortId in aggregations.cohortEntries) {
                    cohortEntries.remove(cohortId)
                } else {
                    cohortExits.add(cohortId)
                }
                return EntryExitAggregations(segmentEntries, segmentExits, cohortEntries, cohortExits)
            }
        }
        return aggregations
    }
}
