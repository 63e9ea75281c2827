package com.torneren.android.app.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Reads the device's current network state.
 */
@Suppress("DEPRECATION")
object NetworkUtils {
    private fun activeNetwork(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /** True when any network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    /** True when the connected network is Wi-Fi. */
    @JvmStatic
    fun isConnectedOnWifi(context: Context): Boolean =
        activeNetwork(context)?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
}
