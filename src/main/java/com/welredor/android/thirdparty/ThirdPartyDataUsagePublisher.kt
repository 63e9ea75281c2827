/*
 * Sends the stored third-party segment usages to the usage API as one batch.
 */
package com.welredor.android.thirdparty

import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import com.welredor.android.thirdparty.api.ThirdPartyDataUsageRequest
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import io.reactivex.Completable
import javax.inject.Inject
import net.sydalor.android.sync.StateSyncCompleteAction

/**
 * Sends the stored usages when connected; they are deleted once sent.
 */
internal class ThirdPartyDataUsagePublisher @Inject constructor(
    private val thirdPartyDataApi: ThirdPartyDataApi,
    internal val thirdPartyDataDao: ThirdPartyDataDao,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger,
) {
    /**
     * defer reads the stored usages and the connectivity state at each subscription, not when
     * publish() is called, so a resubscribed Completable sends whatever is stored at that moment.
     */
    fun publish(): Completable = Completable.defer {
        val usages = thirdPartyDataDao.usages()
        // With nothing stored, or with no network, it completes at once without making a request.
        if (usages.isEmpty() || !networkConnectivityProvider.isConnected()) {
            Completable.complete()
        } else {
            // Dates become epoch milliseconds, or null when unset. Each usage's
            // StateSyncCompleteAction runs in stored order, and only after the whole batch has
            // been accepted. A failed request is logged and passed on, and then no action runs.
            thirdPartyDataApi.publishUsage(usages.map { ThirdPartyDataUsageRequest(it.time?.time, it.userId, it.tpdSegments) })
                .andThen(Completable.concat(usages.map { Completable.fromAction(StateSyncCompleteAction(4, this, it)) }))
                .doOnError { logger.w(it) { "Unable to publish third-party data usage" } }
        }
    }
}
