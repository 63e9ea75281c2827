package com.welredor.android.event

/**
 * Told of each tracked event; gives the session the event belongs to.
 */
interface SessionActivityTracker {
    fun trackActivity(): String
}
