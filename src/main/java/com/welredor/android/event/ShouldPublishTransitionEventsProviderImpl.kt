/*
 * Decides whether transition events may be published by combining the configuration's entry/exit
 * aggregation flag with the list of active trackers. Tracker changes are applied by coroutines in
 * the SDK scope that update a state flow, and the combined flow recomputes on every change to
 * either input.
 */
package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class ShouldPublishTransitionEventsProviderImpl @Inject constructor(
    configProvider: ConfigProvider,
    @Named("sdkScope") private val coroutineScope: CoroutineScope,
) : ShouldPublishTransitionEventsProvider {
    /**
     * Kept as a list, so a tracker added twice appears twice. A single removal drops one copy of
     * it.
     */
    internal val activeTrackers = MutableStateFlow(emptyList<TrackerType>())

    /**
     * Shared lazily with replay 1, so the upstream starts with the first collector and later
     * collectors get the latest state at once.
     */
    override val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState> =
        combine(
            configProvider.configurationFlow.map { it.isEntryExitAggregationEnabled },
            activeTrackers,
            ::mapShouldPublishTransitionEvents,
        ).shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)

    override fun addActiveTracker(tracker: TrackerType) {
        // The update runs asynchronously, so the published state may still reflect the old list
        // when this call returns.
        coroutineScope.launch {
            val currentlyActiveTrackers = activeTrackers.value
            val updatedActiveTracker = currentlyActiveTrackers + tracker

            activeTrackers.emit(updatedActiveTracker)
        }
    }

    override fun removeActiveTracker(tracker: TrackerType) {
        coroutineScope.launch {
            val currentlyActiveTrackers = activeTrackers.value
            val updatedActiveTracker = currentlyActiveTrackers - tracker

            activeTrackers.emit(updatedActiveTracker)
        }
    }

    /**
     * With the flag on, [PAGE] gives DISABLED and [] gives ENABLED; with the flag off, the result
     * is always DISABLED.
     */
    private fun mapShouldPublishTransitionEvents(
        isEntryExitFeatureEnabled: Boolean,
        activeTrackers: List<TrackerType>,
    ) = if (isEntryExitFeatureEnabled && activeTrackers.isEmpty()) {
        TransitionEventPublishingState.ENABLED
    } else {
        TransitionEventPublishingState.DISABLED
    }
}
