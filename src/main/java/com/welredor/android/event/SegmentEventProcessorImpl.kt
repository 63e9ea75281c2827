package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * A segment the user enters is stored as a "SegmentEntry" event, one they leave as a
 * "SegmentExit" event, with the segment id as property "segment".
 */
@Singleton
internal class SegmentEventProcessorImpl @Inject constructor(
    private val dao: EventDao,
    private val sessionIdProvider: SessionIdProvider,
    internal val clientContextProvider: ClientContextProvider,
    private val configProvider: ConfigProvider,
    private val shouldPublish: ShouldPublishTransitionEventsProvider,
    private val aggregator: EventAggregator,
    private val logger: Logger,
    @Named("segmentEventScheduler") private val scheduler: Scheduler,
) : SegmentEventProcessor {
    override fun process(previous: Set<String>, current: Set<String>): Completable = Completable.fromAction {
        val entered = current - previous
        val exited = previous - current
        if (entered.isEmpty() && exited.isEmpty()) return@fromAction
        val sessionId = sessionIdProvider.sessionId()
        val viewId = clientContextProvider.viewId()
        val now = Date()
        val events = entered.map { transition(ENTRY, it, now, sessionId, viewId, current) } +
            exited.map { transition(EXIT, it, now, sessionId, viewId, current) }
        logger.d { "Segments entered $entered, exited $exited" }
        dao.insertAll(events)
    }.subscribeOn(scheduler)

    private fun transition(name: String, segment: String, time: Date, sessionId: String, viewId: String?, segments: Set<String>) =
        EventEntity(
            userId = null,
            name = name,
            time = time,
            sessionId = sessionId,
            visitId = viewId,
            segments = segments.toList(),
            properties = mapOf("segment" to segment),
        )

    companion object {
        const val ENTRY = "SegmentEntry"
        const val EXIT = "SegmentExit"
    }
}
