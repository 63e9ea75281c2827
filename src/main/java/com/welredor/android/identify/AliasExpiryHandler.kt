/*
 * Keeps one timer aimed at the earliest alias expiry. Each new alias list from the DAO replaces
 * the pending timer through switchMap, and when the timer fires the DAO expires aliases against
 * the current time. The Completable emits nothing itself; errors are logged and still passed
 * downstream.
 */
package com.welredor.android.identify

import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class AliasExpiryHandler @Inject constructor(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
) {
    fun run(): Completable = dao
        .aliases()
        .distinctUntilChanged()
        .switchMap { aliases ->
            // Wait until the earliest alias expiry, or idle when no alias expires.
            val nextExpiry = aliases.mapNotNull { it.expiry?.time }.minOrNull()
            if (nextExpiry == null) {
                logger.d { "Next alias does not have expiry. Idling." }
                Flowable.never<Long>()
            } else {
                // Past expiries clamp to zero and fire at once: expiry 1000 and now 1500 give 0
                // ms.
                val firstAliveTimeMinusCurrentTimeOrZero = (nextExpiry - currentTimeFunc()).coerceAtLeast(0L)
                logger.d { "Next alias will expire in ${firstAliveTimeMinusCurrentTimeOrZero}ms" }
                Flowable.timer(
                    firstAliveTimeMinusCurrentTimeOrZero, TimeUnit.MILLISECONDS)
            }
        }
        .doOnNext {
            logger.d { "First alias should-have-expired, running expiry." }
            dao.expire(currentTimeFunc())
        }
        .doOnError {
            logger.e(it) { "Alias expiry error" }
        }
        .subscribeOn(Schedulers.io())
        .ignoreElements()
}
