/*
 * Classifies the device's active network as a ConnectionType. The result is UNKNOWN when the
 * connectivity service or the network's capabilities can't be read, and OFFLINE when there is no
 * active network at all.
 */
package app.selvito.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quadator.connatixplayersdk.external.models.ConnectionType

/**
 * Reads the device's current network for the player's appSettings and connection updates.
 */
internal class ContextHelper(private val context: Context) {
    fun connectionType(): ConnectionType {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return ConnectionType.UNKNOWN
        val network = cm.activeNetwork ?: return ConnectionType.OFFLINE
        val caps = cm.getNetworkCapabilities(network) ?: return ConnectionType.UNKNOWN
        // Branch order sets precedence: a network that reports both Wi-Fi and cellular transports
        // counts as WIFI, and any other transport alone yields UNKNOWN.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
            else -> ConnectionType.UNKNOWN
        }
    }
}
