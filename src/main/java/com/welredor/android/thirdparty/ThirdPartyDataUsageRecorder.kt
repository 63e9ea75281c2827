/*
 * Turns each pair of user id and query states on the usage subject into a stored row of that
 * user's third-party activations. Empty activations are skipped, as are repeats of the previously
 * kept pair. A row is written only while the table holds fewer rows than the configured cache
 * limit. run() completes when the subject completes, or after the first error, which is reported.
 */
package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import javax.inject.Inject

/**
 * Stores each change of the user's third-party segment activations, up to the configured cache size.
 */
internal class ThirdPartyDataUsageRecorder @Inject constructor(
    private val usageSubject: BehaviorSubject<Pair<String, QueryStates>>,
    private val configProvider: ConfigProvider,
    private val errorReporter: ErrorReporter,
    private val thirdPartyDataDao: ThirdPartyDataDao,
    private val logger: Logger,
    private val dateSupplier: () -> Date,
) {
    /**
     * withLatestFrom drops any value that arrives before the configuration has emitted. An
     * exception from the DAO ends the stream, so recording stops until run() is subscribed again.
     */
    fun run(): Completable = usageSubject
        .map { (userId, states) -> userId to states.tpdActivations() }
        .filter { it.second.isNotEmpty() }
        .distinctUntilChanged()
        .withLatestFrom(configProvider.configuration) { usage, config -> usage to config.tpdUsageCacheSizeLimit }
        .doOnNext { (usage, limit) ->
            if (thirdPartyDataDao.count() < limit) {
                // With a limit of 100 and 100 rows already stored, this branch is skipped and the
                // warning is logged. A limit of 0 never writes.
                thirdPartyDataDao.insert(ThirdPartyDataUsageEntity(time = dateSupplier(), userId = usage.first, tpdSegments = usage.second))
            } else {
                logger.w { "Third-party data usage cache full" }
            }
        }
        .doOnError { errorReporter.report("Unable to record third-party data usage", it) }
        .ignoreElements()
        .onErrorComplete()
}
