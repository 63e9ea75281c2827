package com.velsarix.android.networking

/**
 * Something holding work back until the network is available again: flush() is called when the
 * connection is restored, and by default resumes the work through start().
 */
interface Flushable {
    fun start() {}

    fun flush() = start()
}
