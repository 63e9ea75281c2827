package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Gives waiting events the current user id and drops the events of earlier users, each time the
 * user id changes.
 */
internal class EventPurger @Inject constructor(
    private val userIdProvider: UserIdProvider,
    private val dao: EventDao,
) {
    fun run(): Completable = userIdProvider.userIdObservable()
        .observeOn(Schedulers.io())
        .doOnNext { userId ->
            dao.assignUserId(userId)
            dao.deleteEventsOfOtherUsers(userId)
        }
        .ignoreElements()

    /** Gives the events tracked since the last change the current user id, so they can be published. */
    fun assignPending() {
        dao.assignUserId(userIdProvider.userId())
    }
}
