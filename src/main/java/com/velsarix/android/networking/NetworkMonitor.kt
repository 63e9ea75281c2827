/*
 * Tracks whether the device has a usable network. When the network comes back, it flushes each
 * subscriber held by the debouncer on the main thread. registerNetworkCallback first sets
 * isConnected from the legacy active-network query. It then passes later changes to a
 * NetworkStateCallback, which rewrites isConnected and calls scheduleRestoreNotification. That
 * call posts notifySubscribers 500 ms later, and notifySubscribers drops any call within 5000 ms
 * of the last delivered one.
 */
package com.velsarix.android.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.velsarix.android.PushLogHolder
import java.util.Date

@Suppress("DEPRECATION")
object NetworkMonitor {

    /**
     * Volatile because connectivity callbacks write it on a thread other than the main thread,
     * which reads it in notifySubscribers.
     */
    @Volatile var isConnected = true

    val debouncer = Debouncer()

    fun registerNetworkCallback(context: Context) {
        // Set here first so isConnected is correct before the first callback arrives.
        refreshConnectionStatus(context)
        val request = NetworkRequest.Builder().apply {
            // Either Wi-Fi or cellular matches, but the network must also have internet, be
            // validated and be in the foreground.
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
        }.build()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
            request,
            NetworkStateCallback()
        )
    }

    fun refreshConnectionStatus(context: Context) {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        isConnected = connManager.activeNetworkInfo?.isConnected ?: false
        PushLogHolder.logger.debug("[c] Connection status legacy, isConnected: $isConnected")
        scheduleRestoreNotification()
    }

    fun scheduleRestoreNotification() {
        // The check happens when scheduling, and the delayed run does not look at isConnected
        // again.
        if (isConnected) {
            val notificationCommand = Runnable { notifySubscribers() }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(notificationCommand, 500)
        }
    }

    fun notifySubscribers() {
            // Example: if the last delivery was at 10,000 ms, a call at 13,000 ms gives 3,000 and
            // is dropped, while one at 15,000 ms gives 5,000 and goes through.
            if ((Date().time - debouncer.lastNotifiedAt) < 5000L) {
                PushLogHolder.logger.debug("[a] Debouncing - connection restored event sent less than 5000 millis")
                return
            } else {
                PushLogHolder.logger.debug("[a] Notifying subscribers in progress")
                // Stamped before flushing, so a call arriving during delivery is debounced.
                debouncer.lastNotifiedAt = Date().time
                attemptEventDelivery()
                PushLogHolder.logger.debug("[a] Notifying subscribers finished")
            }
    }

    private fun attemptEventDelivery() {
        debouncer.subscribers.forEach {
            it.flush()
        }
    }
}
