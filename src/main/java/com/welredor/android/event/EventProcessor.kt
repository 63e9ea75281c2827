/*
 * Builds one shared pipeline over the injected event source. It drops empty batches, fills a
 * missing session id from the provider at processing time, and logs and counts each batch. share()
 * gives all subscribers one upstream subscription, which starts with the first subscriber and ends
 * when the last one leaves.
 */
package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The tracked events in the order the state sync processes them, each batch tagged with the
 * session it arrived in.
 */
@Singleton
internal class EventProcessor @Inject constructor(
    private val sessionIdProvider: SessionIdProvider,
    private val metricTracker: MetricTracker,
    @Named("eventSource") private val events: Observable<List<EventEntity>>,
    private val contextualProvider: ContextualInformationProvider,
    private val logger: Logger,
) {
    /**
     * Events that already carry a session id keep it; for example, events with s1 and null,
     * processed during session s2, become s1 and s2.
     */
    private val processed: Observable<List<EventEntity>> = events
        .filter { it.isNotEmpty() }
        .map { batch -> batch.map { it.copy(sessionId = it.sessionId ?: sessionIdProvider.sessionId()) } }
        .doOnNext { batch ->
            logger.d { "Processing ${batch.size} events" }
            metricTracker.track("events_processed", batch.size.toDouble())
        }
        .share()

    fun getProcessedEvents(): Observable<List<EventEntity>> = processed
}
