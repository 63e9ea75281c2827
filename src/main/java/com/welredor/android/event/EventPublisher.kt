package com.welredor.android.event

import arrow.core.None
import arrow.core.Option
import arrow.core.some
import com.welredor.android.common.isClientError
import com.welredor.android.config.ConfigProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.debug.EventPublished
import com.welredor.android.debug.Okay
import com.welredor.android.event.api.EventApi
import com.welredor.android.event.api.EventRequest
import com.welredor.android.event.api.EventsRequest
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Sends the stored events that have a user id to the server in batches of the configured size and
 * marks each with the id the server gives it. A batch the server can't take now (network error,
 * server error) stays stored and is sent again after the network error handler's backoff; a batch
 * it rejects (client error) is marked INVALID so it is not sent again.
 */
internal class EventPublisher @Inject constructor(
    private val api: EventApi,
    private val dao: EventDao,
    private val networkErrorHandler: NetworkErrorHandler,
    private val metricTracker: MetricTracker,
    private val logger: Logger,
    private val configProvider: ConfigProvider,
    internal val recorder: DebugActionRecorder,
    private val scope: CoroutineScope,
) {
    /**
     * Publishes every waiting batch once; fails with the request's error when a batch can't be sent.
     */
    fun publish(): Completable = configProvider.configuration.firstOrError()
        .flatMapCompletable { config -> publishBatches(config.eventsBatchSizeLimit) }
        .subscribeOn(Schedulers.io())

    private fun publishBatches(batchSize: Int): Completable = Completable.defer {
        val batch = dao.unpublishedEvents().take(batchSize)
        if (batch.isEmpty()) {
            Completable.complete()
        } else {
            api.publish(EventsRequest(batch.map { it.toRequest() }))
                .doOnSuccess { response -> markPublished(batch, response.ids) }
                .ignoreElement()
                .onErrorResumeNext { error: Throwable ->
                    if (error is HttpException && error.code().isClientError()) {
                        logger.w(error) { "Server rejected ${batch.size} events" }
                        Completable.fromAction {
                            batch.forEach { dao.setWelredorIdAndTime(it.id, it.time, EventEntity.INVALID) }
                        }
                    } else {
                        Completable.error(error)
                    }
                }
                .andThen(publishBatches(batchSize))
        }
    }

    private fun markPublished(batch: List<EventEntity>, ids: List<String?>) {
        batch.forEachIndexed { index, event ->
            dao.setWelredorIdAndTime(event.id, event.time, ids.getOrNull(index) ?: EventEntity.INVALID)
        }
        metricTracker.track("events_published", batch.size.toDouble())
        logger.d { "Published ${batch.size} events" }
        scope.launch { recorder.onEventsPublished(batch.map { EventPublished.from(it, Okay) }) }
    }

    /**
     * Publishes after each debounce period for as long as it is subscribed; a failed publish waits
     * out the backoff and is tried again.
     */
    fun run(prepare: () -> Unit = {}): Completable = configProvider.configuration
        .switchMap { config -> Observable.interval(0, config.eventDebounceInSeconds, TimeUnit.SECONDS) }
        .concatMapCompletable { publishWithRetry(prepare, None) }

    private fun publishWithRetry(prepare: () -> Unit, backoff: Option<BackoffStateHolder>): Completable =
        Completable.fromAction(prepare).andThen(publish()).onErrorResumeNext { error ->
            val handled = networkErrorHandler.handleError(backoff.map { it.state }, error).handleNetworkError(logger)
            handled.handleBackoffState { }
                .andThen(Completable.defer { publishWithRetry(prepare, BackoffStateHolder(handled.backoffState).some()) })
        }

    private class BackoffStateHolder(val state: com.welredor.android.config.BackoffState)

    private fun EventEntity.toRequest() = EventRequest(
        userId = userId ?: "",
        name = name,
        time = time.time,
        sessionId = sessionId,
        viewId = visitId,
        segments = segments,
        properties = properties,
    )
}
