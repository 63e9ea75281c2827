/*
 * Checks SessionIdProviderImpl's session rules with in-memory stores, a silent logger, a counter
 * that makes ids s1, s2 and so on, and a clock that reads the mutable now. Each trackActivity call
 * returns the current session id.
 */
package com.welredor.android.event

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProviderImpl
import com.welredor.android.identify.UserIdProviderImpl
import com.welredor.android.config.LogMessage
import com.welredor.android.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * A session lasts while there is activity at most 30 minutes apart, and ends when the user changes.
 */
class SessionIdRuleTest {
    /**
     * Keeps one value in memory and returns it from both get and getRaw.
     */
    private class Stored : NamedRepositoryAdapter<String> {
        var value: String? = null
        override fun get() = value
        override fun store(value: String?) { this.value = value }
        override fun getRaw() = value
    }

    /**
     * Discards every log call.
     */
    private object Quiet : Logger {
        override fun v(throwable: Throwable?, message: () -> String) = Unit
        override fun d(throwable: Throwable?, message: () -> String) = Unit
        override fun i(throwable: Throwable?, message: () -> String) = Unit
        override fun w(throwable: Throwable?, message: () -> String) = Unit
        override fun e(throwable: Throwable?, message: () -> String) = Unit
        override fun log(message: LogMessage) = Unit
    }

    private var now = 1_000_000L
    private var next = 0
    private val user = UserIdProviderImpl().apply { userId = "u1" }
    /**
     * The two lambdas are the id generator and the clock. Moving now moves the provider's time, so
     * no real waiting is needed.
     */
    private val sessions = SessionIdProviderImpl(Stored(), Stored(), user, ConfigProviderImpl(), Quiet, { "s${++next}" }, { now })

    @Test
    fun activityWithinTheTimeoutKeepsTheSessionAndLongerSilenceOrANewUserEndsIt() {
        val first = sessions.trackActivity()
        now += 29 * 60_000
        assertEquals(first, sessions.trackActivity())
        now += 29 * 60_000
        // 58 minutes after the first activity the session still holds, because the timeout is
        // measured from the latest activity.
        assertEquals(first, sessions.trackActivity())

        // A 31-minute gap is past the 30-minute limit and starts a new session.
        now += 31 * 60_000
        val second = sessions.trackActivity()
        assertNotEquals(first, second)

        // The time gap since the last activity is zero, so only the user change can end the
        // session.
        user.userId = "u2"
        assertNotEquals(second, sessions.trackActivity())
    }
}
