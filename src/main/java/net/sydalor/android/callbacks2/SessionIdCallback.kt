/*
 * Holds the steps of an RxJava session-id pipeline. Kind 1 maps a user id onto stream k, kind 2
 * turns a (user id, start) pair into a triple that also holds the session length, and kind 3
 * schedules repeated ticks. Kind 0 handles each tick by logging and calling provider.a(), and the
 * else kind pushes a UserIdAndSessionId into h.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.SessionIdProviderImpl
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.Observable
import net.sydalor.android.callbacks2.DispatchFunction
import net.sydalor.android.logs.LogMessage
import java.util.concurrent.TimeUnit

// kind selects which step of the session id pipeline runs.
class SessionIdCallback(@JvmField val provider: SessionIdProviderImpl, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Long
            provider.e.v(message = LogMessage(6))
            provider.a()
        }
        1 -> {
            val userId = p1 as String
            // startWith(true) makes the mapping run once right away, before k emits anything.
            provider.k.startWith(true).map(UserSessionMapper(userId, provider))
        }
        2 -> {
            val (userId, start) = p1 as Pair<*, *>
            val startTime = (start as Number).toLong()
            provider.d.configuration
                .map(FunctionAdapter(ItemKeyMapper(9), 2))
                .distinctUntilChanged()
                .map(FunctionAdapter(SessionTripleMapper(userId as String, startTime), 3))
        }
        3 -> {
            val (userId, start, length) = p1 as Triple<*, *, *>
            val startTime = (start as Number).toLong()
            val sessionLength = length as Long
            // The wait until the first tick is length plus start minus g's value. For example,
            // 1800000 + 1000 - 601000 gives 1200000 ms.
            var initialDelay = sessionLength + startTime - (provider.g.invoke() as Number).toLong()
            // The session has already run out: start a new one and wait a full session length.
            if (initialDelay <= 0L) {
                provider.e.v(message = LogMessage(7))
                provider.a()
                initialDelay = sessionLength
            }
            // Later ticks come once every session length, and each one runs kind 0.
            // startWith(provider.j) emits j before any tick.
            Observable.interval(initialDelay, sessionLength, TimeUnit.MILLISECONDS)
                .map(FunctionAdapter(SessionIdCallback(provider, 0), 0))
                .startWith(provider.j)
                .map(FunctionAdapter(DispatchFunction(25, userId as String?, provider), 1))
        }
        else -> {
            provider.h.onNext(p1 as UserIdAndSessionId)
            Unit
        }
    }
}
