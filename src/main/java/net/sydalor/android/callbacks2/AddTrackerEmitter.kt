package net.sydalor.android.callbacks2

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType

/** Emits the current tracker list with [trackerType] appended. */
suspend fun addTrackerEmitter(
    shouldPublishTransitionEventsProviderImpl: ShouldPublishTransitionEventsProviderImpl,
    trackerType: TrackerType
) {
    // The new value is built from the one read just before, plus trackerType.
    shouldPublishTransitionEventsProviderImpl.b.emit(shouldPublishTransitionEventsProviderImpl.b.value + trackerType)
}
