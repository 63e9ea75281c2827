package com.welredor.android.network

import io.reactivex.Observable

/**
 * Whether the device can reach the network, now and as it changes.
 */
interface NetworkConnectivityProvider {
    fun isConnected(): Boolean

    val connectivity: Observable<Boolean>

    /** A connectivity reading; anything but NOT_CONNECTED counts as connected. */
    enum class Status { CONNECTED, NOT_CONNECTED }
}
