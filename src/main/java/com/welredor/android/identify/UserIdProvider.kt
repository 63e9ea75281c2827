package com.welredor.android.identify

import io.reactivex.Observable

/**
 * The id the server knows the user by.
 */
interface UserIdProvider {
    fun userId(): String

    fun userIdObservable(): Observable<String>
}

/**
 * Keeps the user id; setting a new one tells every subscriber.
 */
interface UserIdStorage : UserIdProvider {
    fun setUserId(id: String)
}
