/*
 * Appends a tracker type to the shared active-tracker flow by emitting the flow's current value
 * plus that entry.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType

/** Emits the current tracker list with [trackerType] appended. */
internal suspend fun addTrackerEmitter(
    shouldPublishTransitionEventsProviderImpl: ShouldPublishTransitionEventsProviderImpl,
    trackerType: TrackerType
) {
    // The new value is built from the value read at this moment.
    shouldPublishTransitionEventsProviderImpl.activeTrackers.emit(shouldPublishTransitionEventsProviderImpl.activeTrackers.value + trackerType)
}
