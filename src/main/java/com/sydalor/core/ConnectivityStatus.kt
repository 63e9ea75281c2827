/*
 * Publishes whether the device has a default network as a boolean state flow, false until told
 * otherwise. start() registers one callback with the system connectivity service; from then on its
 * onAvailable and onLost calls flip the flow. Nothing changes until start() runs.
 */
package com.sydalor.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

object ConnectivityStatus {
    val connectedState = MutableStateFlow(false)

    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d("Connectivity status", "Connected")
            connectedState.value = true
        }

        override fun onLost(network: Network) {
            Log.d("Connectivity status", "Disconnected")
            connectedState.value = false
        }
    }

    @SuppressLint("MissingPermission")
    fun start() {
        try {
            // If appContext is null, the cast of null to ConnectivityManager throws, and the catch
            // below leaves the state false.
            val connectivityManager = CoreUtil.appContext?.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            connectivityManager.registerDefaultNetworkCallback(networkCallback);

            // With no active network, no onAvailable arrives after registration, so the state is
            // set to false here.
            if (connectivityManager.activeNetwork == null) {
                connectedState.value = false
                Log.d("Connectivity status", "Disconnected")
            }

            Log.d("Connectivity status", "Started")
        } catch (e: Exception) {
            Log.d("Connectivity status", "Failed to start: ${e.message}")

            e.printStackTrace()
            connectedState.value = false
        }
    }
}
