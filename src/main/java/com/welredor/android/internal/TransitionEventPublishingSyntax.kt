/*
 * Default methods turn tracker creation and closing into adding and removing this implementer's
 * trackerType on the provider, so implementers supply only the two properties.
 */
package com.welredor.android.internal

import com.welredor.android.event.ShouldPublishTransitionEventsProvider
import com.welredor.android.event.TrackerType

internal interface TransitionEventPublishingSyntax {

    val shouldPublishTransitionEventsProvider: ShouldPublishTransitionEventsProvider

    val trackerType: TrackerType

    fun onTrackerClose() {
        shouldPublishTransitionEventsProvider.removeActiveTracker(trackerType)
    }

    fun onTrackerCreate() {
        shouldPublishTransitionEventsProvider.addActiveTracker(trackerType)
    }
}
