/*
 * Adapts EventProcessor to RxJava's ObservableTransformer, so an event stream can go through
 * Observable.compose together with the tracker, scheduler and segments provider given at
 * construction.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.engine.EngineEventTracker
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.QuerySegmentsProvider
import com.welredor.android.event.EventProcessor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class EventProcessingTransformer(
    private val processor: EventProcessor,
    private val eventTracker: EngineEventTracker,
    private val scheduler: EngineScheduler,
    private val segmentsProvider: QuerySegmentsProvider
) : ObservableTransformer<Any, Any> {
    /**
     * Does no work itself: each call hands the whole upstream to processor.processEvents and
     * returns that result as the downstream.
     */
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        return this.processor.processEvents(
            upstream,
            this.eventTracker,
            this.scheduler,
            this.segmentsProvider
        )
    }
}
