package com.velsarix.android.http

import com.velsarix.android.networking.Flushable

/**
 * Told when connectivity returns, so that requests held while offline are sent again.
 */
internal interface ConnectivityListener : Flushable {
    fun drainPendingQueue()

    override fun flush() = drainPendingQueue()
}
