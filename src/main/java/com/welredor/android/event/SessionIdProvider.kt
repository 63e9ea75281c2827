package com.welredor.android.event

import io.reactivex.Observable

/**
 * The current session id; a session ends after a period without activity.
 */
interface SessionIdProvider {
    fun sessionId(): String

    fun sessionIdObservable(): Observable<String>
}
