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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import net.sydalor.android.callbacks2.SequenceFlatMapper

/**
 * A segment the user enters becomes a "SegmentEntry" event, one they leave a "SegmentExit" event,
 * with the segment's number as Int property "segment_number" (segment names that are not integers
 * are dropped). While transition events may be published they are stored for publishing (the
 * store keeps at most the configured cache size); otherwise they go to the event aggregator only,
 * whose entries and exits page events carry.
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
    override fun process(previous: Set<String>, current: Set<String>): Completable = Completable.defer {
        val currentIds = current.mapNotNull { it.toIntOrNull() }
        val previousIds = previous.mapNotNull { it.toIntOrNull() }
        val transitions = currentIds.filterNot { it in previousIds }.map { ENTRY to it } +
            previousIds.filterNot { it in currentIds }.map { EXIT to it }
        if (transitions.isEmpty()) return@defer Completable.complete()
        val sessionId = sessionIdProvider.sessionId()
        val toEvent = SequenceFlatMapper(this, ArrayList(currentIds), Date(), 1)
        val events = transitions.map { (toEvent(it) as EventEntity).copy(sessionId = sessionId) }
        logger.d { "Segment transitions $transitions" }
        configProvider.configuration.firstOrError()
            .zipWith(rxSingle { shouldPublish.shouldPublishTransitionEvents.first() }) { config, state -> config to state }
            .doOnSuccess { (config, state) ->
                when (state) {
                    TransitionEventPublishingState.DISABLED -> aggregator.trackEdgeOnlyEvents(events)
                    TransitionEventPublishingState.ENABLED -> {
                        dao.insertAll(events)
                        dao.limitEvents(config.eventsCacheSizeLimit)
                    }
                }
            }
            .ignoreElement()
    }.subscribeOn(scheduler)

    companion object {
        const val ENTRY = "SegmentEntry"
        const val EXIT = "SegmentExit"
    }
}
