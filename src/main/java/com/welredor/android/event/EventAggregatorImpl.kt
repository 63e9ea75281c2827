/*
 * Pushes tracked entities straight into a PublishSubject, exposed both as an Observable and as a
 * Flow. It then reports them to the debug recorder in a coroutine on the injected job. Subscribers
 * see only batches tracked after they subscribe, because nothing is replayed.
 */
package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.debug.EventTracked
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The stream of tracked events the state sync evaluates; each batch is also shown to the debug
 * recorder.
 */
@Singleton
internal class EventAggregatorImpl @Inject constructor(
    private val dao: EventDao,
    internal val recorder: DebugActionRecorder,
    job: Job,
) : EventAggregator {
    /**
     * Cancelling the injected job also cancels recorder reports that are still pending.
     */
    private val scope = CoroutineScope(job)

    private val subject = PublishSubject.create<List<EventEntity>>()

    override val events: Observable<List<EventEntity>> = subject

    override val eventsFlow: Flow<List<EventEntity>> = subject.asFlow()

    override fun trackEdgeOnlyEvent(eventEntity: EventEntity) = trackEdgeOnlyEvents(listOf(eventEntity))

    override fun trackEdgeOnlyEvents(eventEntities: List<EventEntity>) {
        // PublishSubject delivers the batch to subscribers on the caller's thread, before the
        // recorder report is launched.
        subject.onNext(eventEntities)
        scope.launch { recorder.onEventsTracked(eventEntities.map { EventTracked.from(it) }) }
    }
}
