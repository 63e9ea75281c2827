/*
 * Logs each batch from the named processed-events stream together with the total number of stored
 * events, which is read on the io scheduler.
 */
package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Logs how many events wait in the queue after each processed batch.
 */
@Singleton
internal class ProcessedEventHandlerImpl @Inject constructor(
    private val logger: Logger,
    @Named("processedEvents") private val events: Observable<List<EventEntity>>,
    private val dao: EventDao,
) : ProcessedEventHandler {
    /**
     * count() covers every stored row, published or not, and sits inside the lambda handed to
     * logger.d. An error is logged and ends the subscription; the caller holds the Disposable that
     * stops it.
     */
    override fun start(): Disposable = events
        .observeOn(Schedulers.io())
        .subscribe(
            { batch -> logger.d { "Processed ${batch.size} events, ${dao.count()} stored" } },
            { error -> logger.e(error) { "Processed events stream failed" } },
        )
}
