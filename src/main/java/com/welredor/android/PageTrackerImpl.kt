package com.welredor.android

import com.welredor.android.event.EntryExitAggregator
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.api.model.ClientInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks the events of one page (its client info and view id). Pausing stops tracking until
 * resumed; closing stops it for good. The content viewed so far is sent with each event as
 * "contentPercentageViewed" once it is set, and, once aggregation started, with the segment and
 * cohort entries and exits aggregated while the page is open.
 */
internal class PageTrackerImpl(
    private val tracker: ContextualEventTracker,
    private val page: ClientInfo,
    private val viewId: String,
) : PageTracker {
    @Volatile private var paused = false
    @Volatile private var closed = false
    @Volatile private var percentageViewed: Float? = null
    @Volatile private var aggregations: EventProperties? = null
    private var aggregation: Job? = null

    override fun track(eventName: String) = track(eventName, null)

    override fun track(eventName: String, properties: EventProperties?) {
        if (paused || closed) return
        val viewed = percentageViewed?.let { EventProperties.from("contentPercentageViewed" to it) }
        tracker.track(eventName, EventProperties.merge(properties, viewed, aggregations), page, viewId, EventType.DEFAULT)
    }

    override fun startAggregation(
        entryExitAggregator: EntryExitAggregator,
        eventAggregator: EventAggregator,
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext,
    ) {
        aggregation?.cancel()
        aggregation = coroutineScope.launch(coroutineContext) {
            entryExitAggregator.entryExitAggregationsPropertyFlow(eventAggregator).collect { aggregations = it }
        }
    }

    override fun resume() {
        paused = false
    }

    override fun pause() {
        paused = true
    }

    override fun updateContentPercentageViewed(percentage: Float) {
        percentageViewed = maxOf(percentageViewed ?: 0f, percentage)
    }

    override fun resetContentPercentageViewed() {
        percentageViewed = null
    }

    override fun close() {
        closed = true
        aggregation?.cancel()
    }
}
