/*
 * Drives the publishing of stored events in three steps that call one another through new Mapper2
 * instances sharing the same publisher and pendingIds. Any kind other than 0 or 1 reads
 * publisher.b.unpublishedEvents, passes the result through two CallbackDispatcher steps built from
 * pendingIds and the configuration, and hands it to kind 0. Kind 0 splits the events into batches
 * of at most eventsBatchSizeLimit and runs kind 1 on each one. Kind 1 sends a batch through
 * publisher.a.trackEvents and reports the outcome through Mapper3.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.common.log
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.api.model.TrackEventBody
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.compose.PublishMessageSupplier
import net.sydalor.android.publishing.PublishCallback
import net.sydalor.android.messages.LogMessage
import net.sydalor.android.mask.CohortIdParser
import net.sydalor.android.rxconsumers.FunctionConsumer
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.tasks.MappingFunction

class Mapper2(
    private val publisher: EventPublisher,
    private val pendingIds: LinkedHashSet<Long>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0 -> {
                val (events: List<EventEntity>, configuration) = it as Pair<List<EventEntity>, SdkConfiguration>
                // Batches are built with chunked, so 25 events with a limit of 10 give batches of
                // 10, 10 and 5, and a limit of zero or less throws IllegalArgumentException.
                // ignoreElements turns the result into a completion signal, so only the success or
                // failure of all batches reaches the caller.
                return Flowable.fromIterable(events.chunked(configuration.eventsBatchSizeLimit))
                    .filter(MaxMinXCommand(MappingFunction(22), 3))
                    .log(
                        this.publisher.e,
                        "Attempting to publish events"
                    ).flatMap(MappingAdapter(Mapper2(this.publisher, this.pendingIds, 1), 20))
                    .ignoreElements()
            }
            // Error handlers run in chain order: Mapper3 kind 1 first marks events invalid or
            // records a metric, then kind 3 reports the failure. On success, Mapper3 kind 2
            // reports the events as published. The response is then zipped with the batch by
            // Mapper3 kind 0, and BackpressureStrategy.ERROR signals MissingBackpressureException
            // if the downstream can't keep up.
            1 -> {
                val events = it as List<EventEntity>
                // TrackEventBody needs a user id and a session id. An event missing either throws
                // IllegalStateException while the request list is built, before trackEvents is
                // called. Segments that CohortIdParser can't read as integers are left out of the
                // numeric list but stay in the raw segment list sent alongside it.
                return this.publisher.a.trackEvents(
                    false,
                    events.map { event: EventEntity ->
                        TrackEventBody(
                            event.userId ?: throw IllegalStateException("userId is null"),
                            event.name,
                            event.time,
                            event.sessionId ?: throw IllegalStateException("sessionId is null"),
                            event.visitId,
                            event.segments.mapNotNull { CohortIdParser.toIntOrNull(it) },
                            event.segments, event.properties
                        )
                    }
                ).doOnEvent(
                    MaxMinXCommand(
                        PublishCallback(
                            pendingIds,
                            publisher,
                            2,
                            events
                        ), 4
                    )
                ).compose(
                    this.publisher.c.logError(
                        false,
                        LogMessage(3)
                    )
                )
                    .printDeveloperMessageOnError(
                        this.publisher.e,
                        "publishing events"
                    )
                    .printDeveloperMessageOnSuccess(
                        this.publisher.e,
                        PublishMessageSupplier(
                            events,
                            5
                        )
                    )
                    .doOnError(
                        FunctionConsumer(
                            Mapper3(
                                events,
                                this.publisher,
                                1
                            ), 18
                        )
                    )
                    .doOnSuccess(
                        FunctionConsumer(
                            Mapper3(
                                this.publisher,
                                events,
                                2
                            ), 19
                        )
                    )
                    .doOnError(
                        FunctionConsumer(
                            Mapper3(
                                this.publisher,
                                events,
                                3
                            ), 20
                        )
                    ).toMaybe().onErrorResumeNext(
                        MappingAdapter(
                            MappingFunction(23),
                            21
                        )
                    ).flatMapObservable(
                        MappingAdapter(
                            Mapper3(
                                events,
                                this.publisher,
                                0
                            ), 23
                        )
                    ).toFlowable(BackpressureStrategy.ERROR)
            }
            else -> {
                // Only the configuration is used; the first element of the pair is ignored.
                val (_, configuration) = it as Pair<*, SdkConfiguration>
                // pendingIds goes to the first CallbackDispatcher and later to PublishCallback, so
                // the same set is seen by the read step and by the result callback of every batch.
                return this.publisher.b.unpublishedEvents()
                    .map(
                        MappingAdapter(
                            CallbackDispatcher(this.pendingIds, 19),
                            25
                        )
                    )
                    .map(
                        MappingAdapter(
                            CallbackDispatcher(configuration, 20),
                            26
                        )
                    )
                    .flatMapCompletable(
                        MappingAdapter(
                            Mapper2(
                                this.publisher,
                                this.pendingIds,
                                0
                            ), 19
                        )
                    )
            }
        }
    }
}
