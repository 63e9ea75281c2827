/*
 * Removes a tracker type from the shared active-tracker flow by emitting the flow's current value
 * minus that entry.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType

/** Emits the current tracker list without [trackerType]. */
internal suspend fun removeTrackerEmitter(
    shouldPublishTransitionEventsProviderImpl: ShouldPublishTransitionEventsProviderImpl,
    trackerType: TrackerType
) {
    // If the tracker type is absent, the emitted value equals the current one.
    shouldPublishTransitionEventsProviderImpl.activeTrackers.emit(shouldPublishTransitionEventsProviderImpl.activeTrackers.value - trackerType)
}
