/*
 * Builds one MetricsRequest from every stored metric context and its metrics, posts it, and
 * deletes those contexts once the post succeeds. run repeats this on a timer whose interval comes
 * from the latest configuration.
 */
package com.welredor.android.metrics

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.PlatformProvider
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.api.MetricApi
import com.welredor.android.metrics.api.MetricContextRequest
import com.welredor.android.metrics.api.MetricRequest
import com.welredor.android.metrics.api.MetricsRequest
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Sends the stored metrics, one request for all contexts, at each polling interval; a context is
 * deleted (with its metrics) once sent. Times are sent only when enabled.
 */
internal class MetricPublisher @Inject constructor(
    private val api: MetricApi,
    private val dao: MetricDao,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger,
    private val configProvider: ConfigProvider,
    @Named("enableMetricDateTime") private val enableMetricDateTime: Boolean,
    private val platformProvider: PlatformProvider,
) {
    /**
     * defer reads the DAO again at each subscription, and subscribeOn moves those reads to the io
     * scheduler.
     */
    fun publish(): Completable = Completable.defer {
        val contexts = dao.contexts()
        // With no stored contexts, no request is sent.
        if (contexts.isEmpty()) return@defer Completable.complete()
        val request = MetricsRequest(
            platform = platformProvider.platform.toString(),
            contexts = contexts.map { context ->
                MetricContextRequest(
                    context.eventCount, context.segmentCount, context.referrer,
                    dao.metricsFor(context.id).map {
                        // Date.time gives epoch milliseconds; when times are disabled, the metric
                        // is sent with a null time.
                        MetricRequest(it.name, it.value, if (enableMetricDateTime) it.time.time else null, it.dimensions)
                    },
                )
            },
        )
        // Only the contexts read for this request are deleted, and only after the post completes;
        // a failed post deletes nothing, so the same metrics go out on the next tick.
        api.publish(request).doOnComplete { contexts.forEach { dao.deleteContext(it.id) } }
    }.subscribeOn(Schedulers.io())

    /**
     * switchMap restarts the timer for each new configuration, and interval first fires one full
     * period later; for example, a 15-minute setting first publishes 15 minutes after the
     * configuration arrives. concatMapCompletable runs one publish at a time, and a failed publish
     * is logged and completes, so the timer keeps going.
     */
    fun run(): Completable = configProvider.configuration
        .switchMap { Observable.interval(it.pollingIntervalInMinutes, TimeUnit.MINUTES) }
        .concatMapCompletable { publish().doOnError { e -> logger.w(e) { "Unable to publish metrics" } }.onErrorComplete() }
}
