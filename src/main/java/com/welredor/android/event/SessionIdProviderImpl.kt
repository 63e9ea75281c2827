/*
 * Derives the session id from two text repositories, the user id and the clock, and pushes each
 * new id to a BehaviorSubject. sessionId() stamps the activity time only when it starts a session,
 * while trackActivity() stamps it on every call, so only tracked activity extends a session.
 */
package com.welredor.android.event

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps the session id and the time of the last activity in the repository; a new session starts
 * when more than the session timeout passed since the last activity, or when the user changes.
 */
@Singleton
internal class SessionIdProviderImpl @Inject constructor(
    @Named("sessionIdRepository") private val sessionIdRepository: NamedRepositoryAdapter<String>,
    @Named("lastActivityTimestampRepository") private val lastActivityRepository: NamedRepositoryAdapter<String>,
    private val userIdProvider: UserIdProvider,
    private val configProvider: ConfigProvider,
    private val logger: Logger,
    @Named("uuid") private val idSupplier: () -> String,
    private val timeSupplier: () -> Long,
) : SessionIdProvider, SessionActivityTracker {

    private val subject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Held in memory only, so the first call after start never counts as a user change: null then
     * "a" keeps the session, while "a" then "b" starts a new one.
     */
    private var lastUserId: String? = null

    @Synchronized
    override fun sessionId(): String {
        val now = timeSupplier()
        val last = lastActivityRepository.get()?.toLongOrNull()
        val current = sessionIdRepository.get()
        val userId = userIdProvider.userId()
        val userChanged = lastUserId != null && lastUserId != userId
        lastUserId = userId
        // Example with the 30-minute timeout: last activity at 0 and now at 1,800,000 keeps the
        // id, while 1,800,001 starts a new one. A stored time that does not parse counts as
        // missing.
        val id = if (current == null || last == null || userChanged || now - last > SESSION_TIMEOUT_MILLIS) {
            idSupplier().also {
                logger.d { "Starting new session $it" }
                sessionIdRepository.store(it)
                lastActivityRepository.store(now.toString())
            }
        } else {
            current
        }
        // Emits only on a change, so repeated calls with the same id do not reach observers again.
        if (subject.value != id) subject.onNext(id)
        return id
    }

    @Synchronized
    override fun trackActivity(): String {
        val id = sessionId()
        // Stamped after sessionId(), so that call's timeout check uses the previous activity time;
        // the nested synchronized call re-enters the same monitor.
        lastActivityRepository.store(timeSupplier().toString())
        return id
    }

    override fun sessionIdObservable(): Observable<String> {
        // Seeds the subject so a new subscriber gets the current id at once.
        if (!subject.hasValue()) sessionId()
        return subject.distinctUntilChanged()
    }

    companion object {
        /** 30 minutes without activity end a session. */
        const val SESSION_TIMEOUT_MILLIS = 30L * 60 * 1000
    }
}
