/*
 * Tracks whether the device has an active network and publishes that as a stream. At construction
 * the current reading seeds a BehaviorSubject. After that, a receiver for connectivity broadcasts
 * pushes a fresh reading into it and pushes a timestamp into the shared changes subject on every
 * broadcast. connectivity drops consecutive duplicates, so subscribers get the current value first
 * and then only real changes.
 */
package com.welredor.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Follows the connectivity broadcasts; [changes] gets the time of each change.
 */
class NetworkConnectivityProviderImpl @Inject constructor(
    private val context: Context,
    internal val reporter: ErrorReporter,
    private val currentTimeFunc: () -> Long,
    @Named("networkChanges") private val changes: BehaviorSubject<Long>,
) : NetworkConnectivityProvider {

    /**
     * Property initialisers and init blocks run in textual order, so this already holds a value
     * before the receiver is registered.
     */
    private val connected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isConnected())

    init {
        try {
            @Suppress("DEPRECATION")
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The state is re-read from ConnectivityManager, not from the intent's extras.
                    connected.onNext(isConnected())
                    // A timestamp is sent for every broadcast, even one that leaves the connected
                    // value unchanged.
                    changes.onNext(currentTimeFunc())
                }
            }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } catch (e: Exception) {
            // If registration fails, construction still succeeds. connected then keeps its first
            // reading and changes receives nothing.
            reporter.report("Unable to follow network connectivity", e)
        }
    }

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        // Without a ConnectivityManager the device counts as connected. With one but no active
        // network, it counts as disconnected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        return manager.activeNetworkInfo?.isConnected ?: false
    }

    override val connectivity: Observable<Boolean> = connected.distinctUntilChanged()
}
