/*
 * Derives the transition-event publishing state: DISABLED only when the flag is on and the tracker
 * list contains PAGE.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.TrackerType
import com.welredor.android.event.TransitionEventPublishingState

/**
 * For example, enabled=false with PAGE present still yields ENABLED.
 */
internal suspend fun transitionStateMapper(enabled: Boolean, trackers: List<TrackerType>): TransitionEventPublishingState =
    if (enabled &&
        trackers.contains(
            TrackerType.PAGE
        )
    ) TransitionEventPublishingState.DISABLED else TransitionEventPublishingState.ENABLED
