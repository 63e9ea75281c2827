/*
 * Reacts to ConnectivityManager network changes for a BasePlayerView. Both events post an
 * IndexedRunnable for the owner to the main thread. Once the player is rendered, both also push
 * the current connection type to the player and log any returned error at error level. Only
 * onAvailable resumes a deferred start: a player that is not yet rendered but has a cached config
 * drops that config and fetches the advertising ID on a new background thread. The companion
 * functions pass the current connectivity state to the weakly held listener.
 */
package app.selvito.internal

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import net.sydalor.android.dispatch.IndexedRunnable

internal class ConnectionStateCallback(val owner: BasePlayerView) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Handler(Looper.getMainLooper()).post(
            IndexedRunnable(owner, 5)
        )
        if (owner.playerRendered) {
            owner.updateConnectionType(
                connectionType = owner.contextHelper.connectionType(),
                callback = { it?.let(ConnectionLostLogger) }
            )
        }
        if (!owner.playerRendered && BasePlayerView.isNetworkConnected(owner) && owner.cachedPlayerConfig != null) {
            // Cleared before the thread starts, so a later onAvailable fails the non-null check
            // and starts no second fetch.
            owner.cachedPlayerConfig = null
            HandlerThread("AdvertisingIdThread").apply {
                start()
                Handler(looper).post(AdvertisingIdFetcher(owner, this))
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Handler(Looper.getMainLooper()).post(
            IndexedRunnable(owner, 4)
        )
        if (owner.playerRendered) {
            owner.updateConnectionType(
                connectionType = owner.contextHelper.connectionType(),
                callback = { it?.let(ConnectionAvailableLogger) }
            )
        }
    }

    companion object {
        @JvmStatic
        fun notifyConnectionChangedOnAvailable(owner: BasePlayerView) {
            owner.weakListener?.get()?.onConnectionChange(BasePlayerView.isNetworkConnected(owner))
        }

        @JvmStatic
        fun notifyConnectionChangedOnLost(owner: BasePlayerView) {
            owner.weakListener?.get()?.onConnectionChange(BasePlayerView.isNetworkConnected(owner))
        }
    }
}
