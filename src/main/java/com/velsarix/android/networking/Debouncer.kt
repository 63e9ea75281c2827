package com.velsarix.android.networking

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The subscribers told when the connection is restored, and when they were last told.
 */
class Debouncer {
    var lastNotifiedAt = 0L
    val subscribers = CopyOnWriteArraySet<Flushable>()

    fun subscribe(subscriber: Flushable) {
        subscribers.add(subscriber)
    }

    fun addListener(subscriber: Flushable) = subscribe(subscriber)
}
