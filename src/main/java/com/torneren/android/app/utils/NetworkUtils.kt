package com.torneren.android.app.utils

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network (any, or Wi-Fi), as the connectivity service reports it. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected ?: false
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnectedOnWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
