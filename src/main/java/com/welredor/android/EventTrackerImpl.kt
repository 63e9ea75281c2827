/*
 * Records each event asynchronously. The time and the session are fixed on the caller's thread.
 * Enrichment, entity building, reading the first configuration value and storage then run as one
 * Rx chain subscribed on the IO scheduler. track returns before anything is stored. Success is
 * only logged, and failures inside the chain go to the error reporter rather than back to the
 * caller. In store, the event type decides whether the DAO, the aggregator or both receive the
 * entity.
 */
package com.welredor.android

import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventEnricher
import com.welredor.android.event.SessionActivityTracker
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

/**
 * Turns a tracked event into a stored one: the event joins the current session, gets its
 * enrichments and the client context (page title, URL, referrer) and is stored in the queue for
 * publishing (DEFAULT, SERVER_SIDE) and handed to the aggregator for segment evaluation
 * (DEFAULT, EDGE_ONLY). The queue is kept to the configured cache size.
 */
internal class EventTrackerImpl @Inject constructor(
    private val sessionActivityTracker: SessionActivityTracker,
    private val eventEnricher: EventEnricher,
    private val eventDao: EventDao,
    private val eventAggregator: EventAggregator,
    private val configProvider: ConfigProvider,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
) : ContextualEventTracker {

    /**
     * Overload without properties: it passes null properties on to the full overload below.
     */
    override fun track(eventName: String, clientInfo: ClientInfo, viewId: String?, eventType: EventType) =
        track(eventName, null, clientInfo, viewId, eventType)

    override fun track(
        eventName: String,
        properties: EventProperties?,
        clientInfo: ClientInfo,
        viewId: String?,
        eventType: EventType,
    ) {
        // Taken before the asynchronous chain starts, so the event's time is when track was
        // called, not when the IO thread got to it.
        val time = Date()
        // Called synchronously on the caller's thread, so the session activity is recorded even if
        // the chain later fails.
        val sessionId = sessionActivityTracker.trackActivity()
        // The enriched properties become an entity, then the first emitted configuration supplies
        // the cache limit. firstOrError makes the chain fail if the configuration stream completes
        // without a value, and that error is reported like any other.
        eventEnricher.enrich(properties, clientInfo)
            .map { enriched -> entity(eventName, time, sessionId, viewId, clientInfo, enriched) }
            .flatMap { entity ->
                configProvider.configuration.firstOrError().map { config -> store(entity, eventType, config.eventsCacheSizeLimit) }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { stored -> logger.d { "Tracked $eventName (${stored.id})" } },
                { error -> errorReporter.report("Unable to track event $eventName", error) },
            )
    }

    /**
     * Title, url and referrer enter the client map only when non-null; user_agent and platform are
     * always present. Example: title "Home" with no url or referrer gives client = {title=Home,
     * user_agent=..., platform=...}. The client map is added after the enriched properties, so a
     * "client" key from the caller is replaced.
     */
    private fun entity(
        name: String,
        time: Date,
        sessionId: String,
        viewId: String?,
        clientInfo: ClientInfo,
        properties: EventProperties,
    ): EventEntity {
        val client = listOfNotNull(
            clientInfo.title?.let { "title" to it },
            clientInfo.url?.let { "url" to it },
            clientInfo.referrer?.let { "referrer" to it },
            "user_agent" to clientInfo.userAgent,
            "platform" to clientInfo.platform,
        ).toMap()
        // userId stays null and segments stay empty here; the page's view id is stored as visitId.
        return EventEntity(
            userId = null,
            name = name,
            time = time,
            sessionId = sessionId,
            visitId = viewId,
            segments = emptyList(),
            properties = properties.toMap() + ("client" to client),
        )
    }

    /**
     * Example: EDGE_ONLY skips the DAO and goes only to the aggregator, keeping the id it was
     * built with. SERVER_SIDE is inserted and trimmed but not aggregated. DEFAULT is inserted,
     * trimmed and aggregated.
     */
    private fun store(entity: EventEntity, eventType: EventType, cacheLimit: Int): EventEntity {
        val stored = if (eventType == EventType.EDGE_ONLY) {
            entity
        } else {
            // The copy carries the row id that insert returns, and trimming runs after the insert,
            // so it already sees the new row.
            entity.copy(id = eventDao.insert(entity)).also { eventDao.limitEvents(cacheLimit) }
        }
        // Runs after storage, so a DEFAULT event reaches the aggregator carrying its database id.
        if (eventType != EventType.SERVER_SIDE) eventAggregator.trackEdgeOnlyEvent(stored)
        return stored
    }
}
