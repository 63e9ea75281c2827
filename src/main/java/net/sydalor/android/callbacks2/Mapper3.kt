/*
 * Handles the outcome of publishing one batch of events, with kind choosing the step. Kind 0 pairs
 * each event with the matching item of the response list. Kind 1 reacts to a failed request, kind
 * 2 reports the batch as published, and any other kind reports the failure. The reporting for kind
 * 2 and for the other kinds runs in coroutines started on publisher.h. The secondary constructor
 * only swaps the argument order, so both orders build the same object.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.common.isClientError
import com.welredor.android.debug.EventPublished
import com.welredor.android.debug.Okay
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.IOException
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.rxconsumers.FunctionConsumer
import retrofit2.HttpException

class Mapper3(
    private val publisher: EventPublisher,
    private val events: List<EventEntity>,
    private val kind: Int
) : (Any?) -> Any? {
    constructor(events: List<EventEntity>, publisher: EventPublisher, kind: Int) : this(publisher, events, kind)

    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Observables.zip stops at the shorter source, so with 3 events and 2 response
                // items only the first 2 pairs reach CallbackDispatcher, and the third event is
                // dropped.
                return Observables.zip(
                    Observable.fromIterable(this.events),
                    Observable.fromIterable(it as List<*>)
                )
                    .doOnNext(
                        FunctionConsumer(
                            CallbackDispatcher(
                                this.publisher,
                                18
                            ), 21
                        )
                    )
            }
            1 -> {
                val throwable = it as Throwable
                // Client errors and unexpected failures mark the batch invalid; network and server errors only count as no response
                if (throwable is HttpException && isClientError(throwable.code())) {
                    // Client errors mark every event in the batch "INVALID" and record no metric.
                    for (event in this.events) {
                        this.publisher.b.setWelredorIdAndTime(
                            event.id,
                            event.time,
                            "INVALID"
                        )
                    }
                } else {
                    if (throwable !is IOException && throwable !is HttpException) {
                        for (event in this.events) {
                            this.publisher.b.setWelredorIdAndTime(
                                event.id,
                                event.time,
                                "INVALID"
                            )
                        }
                    }
                    // Every error that is not a client error adds the batch size to this metric,
                    // whether or not its events were just marked invalid.
                    this.publisher.d.trackMetric(
                        Metric.eventBatchSizeNoResponseTotal(this.events.size)
                    )
                }
            }
            2 -> {
                // launch returns at once, so the publish notification may run after invoke has
                // already returned Unit.
                this.publisher.h.launch {
                    publisher.g.onEventsPublished(
                        events.map {
                            EventPublished.from(
                                it,
                                Okay
                            )
                        }
                    )
                }
            }
            else -> {
                val it2 = it as Throwable
                this.publisher.h.launch(
                    block = FailedPublishReporter(
                        it2,
                        this.publisher,
                        this.events,
                        null
                    )
                )
            }
        }
        return Unit
    }
}
