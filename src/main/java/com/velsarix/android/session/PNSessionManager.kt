package com.velsarix.android.session

import android.content.Context
import com.velsarix.android.PNEventTracker
import com.velsarix.android.IntervalTimer
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.enums.PNSessionScope
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.providers.AppConfigProvider
import java.util.Date

/**
 * Owns a lifetime store and a transient store; the heartbeat timer decides when a new session
 * starts and reports each tick through onHeartbeat.
 */
internal class PNSessionManager(
    context: Context,
    settings: PNSettingsManager,
    private val appConfigProvider: AppConfigProvider,
    private val eventManager: PNEventTracker,
    private val onHeartbeat: (Boolean) -> Unit
) {
    private val timerIntervalSeconds = 60L

    val lifetimeStore = LifetimeSessionStore(context, settings)
    val transientStore = TransientSessionStore(context, settings)
    var sessionResumePending = false
    var heartbeatTimer: IntervalTimer? = null

    /**
     * IMMEDIATE, LIFETIME_IN_APP and SESSION_START share the lifetime store; SESSION_TIME_IN_APP
     * and CUSTOM share the transient store.
     */
    fun storeForScope(scope: PNSessionScope): SessionStorage = when (scope) {
        PNSessionScope.IMMEDIATE -> lifetimeStore
        PNSessionScope.LIFETIME_IN_APP -> lifetimeStore
        PNSessionScope.SESSION_START -> lifetimeStore
        PNSessionScope.SESSION_TIME_IN_APP -> transientStore
        PNSessionScope.CUSTOM -> transientStore
    }

    /*
     * Starts the heartbeat timer, or restarts it if it already exists.
     * Each heartbeat either starts a new session or reports a heartbeat event.
     **/
    fun startHeartbeat(isResume: Boolean, isForeground: Boolean) {
        // A resume that does not happen in the foreground leaves the timer alone
        if (isResume && !isForeground) return
        // An existing timer is restarted and no new timer is built, so its callback keeps the
        // configuration it was created with.
        heartbeatTimer?.let {
            it.start()
            return
        }

        synchronized(this) {
            heartbeatTimer = IntervalTimer({
                var didCreateSession = false

                // With no current config no session is minted, so every tick reports a heartbeat
                // instead.
                appConfigProvider.settingsManager.appConfig?.let {
                    val store = lifetimeStore

                    // Sessions are always judged against the lifetime store's last start, whatever
                    // the scope.
                    val threshold = it.userSessionThreshold
                    val tz = it.userSessionTimezone
                    val didResume = sessionResumePending
                    val now = Date()
                    val lastStart = store.lastSessionStart()

                    var shouldMintSession = false

                    lastStart?.let {
                        // The threshold is added straight to milliseconds, so it is taken as a
                        // millisecond count; with a threshold of 1800000 and a start at 10:00, a
                        // resume after 10:30 mints a session.
                        val diff = (lastStart.time + threshold)
                        // Both instants are shifted by the zone offset so that whole days counted
                        // from the epoch fall on the local calendar day of that zone.
                        val adjStart = lastStart.time + tz.getOffset(lastStart.time)
                        val dateStart = Date(adjStart)

                        val timeNow = now.time + tz.getOffset(now.time)
                        val dateNow = Date(timeNow)

                        // Start a new session when:
                        // 1) the app resumed after the session threshold has passed
                        // Or
                        // 2) the local calendar day of the last session start differs from today
                        shouldMintSession = shouldMintSession ||
                                (didResume && diff < now.time) ||
                                (dateStart.time / 86_400_000L != dateNow.time / 86_400_000L)

                    } ?: run {
                        // No lastStart - mint new session
                        shouldMintSession = true
                    }

                    // The start time is written before SESSION_START is tracked, so the next tick
                    // compares against the new session.
                    if (shouldMintSession) {
                        store.updateLastSessionStart()
                    }

                    if (shouldMintSession) {
                        eventManager.trackEvent(action = PNTrackedEventAction.SESSION_START)
                        didCreateSession = true
                    }
                }

                // The pending resume flag is cleared on every tick, so a resume counts toward the
                // threshold check only once.
                sessionResumePending = false
                onHeartbeat(didCreateSession)

                // Each tick reports exactly one event: SESSION_START or SESSION_HEARTBEAT, never
                // both.
                if (!didCreateSession) {
                    eventManager.trackEvent(action = PNTrackedEventAction.SESSION_HEARTBEAT)
                }
            }, timerIntervalSeconds)
        }

    }
}
