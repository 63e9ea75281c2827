/*
 * On each call, decides whether the current user is sampled and, if so, stores the metric under a
 * context row that records the stored event count, the segment count and the client's referrer.
 * The segment count comes from a subscription to the query states made at construction. The user's
 * drawn chance is stored paired with the user id, so a new user id triggers a new draw. Any
 * exception while tracking is sent to the error reporter instead of reaching the caller.
 */
package com.welredor.android.metrics

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import java.util.Date

/**
 * Stores metrics for a sample of users: each user id draws a chance from 1 to 100 once (kept in
 * the repository) and only users drawing [SAMPLE_PERCENT] or less are measured. Each metric is
 * stored under the context it was taken in (events stored, segments held, referrer).
 */
internal class MetricTrackerImpl(
    queryStatesObservable: Observable<QueryStates>,
    private val configProvider: ConfigProvider,
    private val userIdProvider: UserIdProvider,
    private val metricChanceRepository: NamedRepositoryAdapter<Pair<String, Int>>,
    private val eventDao: EventDao,
    private val metricDao: MetricDao,
    private val clientContext: ClientContextProvider,
    private val errorReporter: ErrorReporter,
    private val metricUpdater: MetricUpdater,
    private val randomNumberFrom1To100GeneratorFunc: () -> Int,
    private val currentDateFunc: () -> Date,
    private val architecture: DeviceArchitecture,
) : MetricTracker {
    /**
     * Written from the query-states subscription and read in track, which can run on other
     * threads.
     */
    @Volatile
    private var segmentCount = 0

    init {
        // segmentCount stays 0 until the first query state arrives, and errors from the observable
        // are ignored.
        queryStatesObservable.subscribe({ segmentCount = it.segments().size }, { })
    }

    private fun sampled(): Boolean {
        val userId = userIdProvider.userId()
        // For example, a stored pair (u1, 7) with user u1 gives chance 7; if the user id becomes
        // u2, a new number is drawn and stored in place of the pair.
        val stored = metricChanceRepository.get()?.takeIf { it.first == userId }
        val chance = stored?.second ?: randomNumberFrom1To100GeneratorFunc().also {
            metricChanceRepository.store(userId to it)
        }
        // Chances 1 to 10 out of 1 to 100 are sampled, so 10 is measured and 11 is not.
        return chance <= SAMPLE_PERCENT
    }

    override fun track(name: String, value: Double, dimensions: Map<String, Any>) {
        try {
            if (!sampled()) return
            val context = MetricContextEntity(
                eventCount = eventDao.count(),
                segmentCount = segmentCount,
                referrer = clientContext.clientInfo().referrer,
            )
            // Reuses the first stored context with equal counts and referrer, found by scanning
            // all contexts, and inserts a new one only when none matches.
            val contextId = metricDao.contexts().firstOrNull {
                it.eventCount == context.eventCount && it.segmentCount == context.segmentCount && it.referrer == context.referrer
            }?.id ?: metricDao.insertContext(context)
            metricDao.insertMetric(
                MetricEntity(
                    name = name,
                    value = value,
                    time = currentDateFunc(),
                    contextId = contextId,
                    dimensions = dimensions + ("architecture" to architecture.value),
                ),
            )
        } catch (e: Exception) {
            // Only Exception is caught, so an Error still propagates to the caller.
            errorReporter.report("Unable to record metric $name", e)
        }
    }

    private companion object {
        const val SAMPLE_PERCENT = 10
    }
}
