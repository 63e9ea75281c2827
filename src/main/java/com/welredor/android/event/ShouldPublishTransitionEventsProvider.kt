package com.welredor.android.event

import kotlinx.coroutines.flow.Flow

/**
 * Decides whether transition events may be published, based on configuration and the trackers that
 * are running.
 */
internal interface ShouldPublishTransitionEventsProvider {
    /**
     * Returns a Flow that emits whether transition events should be published or not.
     */
    val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState>

    /**
     * Adds an active tracker that is running in the SDK.
     */
    fun addActiveTracker(tracker: TrackerType)

    /**
     * Removes an active tracker that is running in the SDK.
     */
    fun removeActiveTracker(tracker: TrackerType)
}
