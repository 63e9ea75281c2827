package com.welredor.android.identify

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the user id in memory; FetchingUserIdProviderImpl loads and stores it.
 */
@Singleton
internal class UserIdProviderImpl @Inject constructor() : UserIdProvider {
    val userIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    @Volatile
    var userId: String = ""

    override fun userId(): String = userId

    override fun userIdObservable(): Observable<String> = userIdSubject.distinctUntilChanged()
}
