/*
 * Keeps the list of networks matching the monitor's request and writes whether any remain into
 * NetworkMonitor.isConnected. Only gaining a network schedules the restore notification.
 */
package com.velsarix.android.networking

import android.net.ConnectivityManager
import android.net.Network
import com.velsarix.android.PushLogHolder

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    val activeNetworks: ArrayList<Network> = ArrayList()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activeNetworks.add(network)
        NetworkMonitor.isConnected = activeNetworks.any()
        PushLogHolder.logger.debug("[c] Connection marked available, isConnected: ${NetworkMonitor.isConnected}")
        NetworkMonitor.scheduleRestoreNotification()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // remove drops one matching entry, so isConnected stays true while any other network is
        // listed.
        activeNetworks.remove(network)
        NetworkMonitor.isConnected = activeNetworks.any()
        PushLogHolder.logger.debug("[c] One network lost, isConnected: ${NetworkMonitor.isConnected}")
    }

}
