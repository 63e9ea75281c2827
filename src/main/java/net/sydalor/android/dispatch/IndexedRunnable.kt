package net.sydalor.android.dispatch

import app.selvito.internal.BasePlayerView
import app.selvito.internal.ConnectionStateCallback

/**
 * Runs one of the player's connection notifications on the thread it is posted to:
 * 4 tells the listener the connection was lost, 5 that it is available again.
 */
internal class IndexedRunnable(private val target: Any, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            4 -> ConnectionStateCallback.notifyConnectionChangedOnLost(target as BasePlayerView)
            5 -> ConnectionStateCallback.notifyConnectionChangedOnAvailable(target as BasePlayerView)
        }
    }
}
