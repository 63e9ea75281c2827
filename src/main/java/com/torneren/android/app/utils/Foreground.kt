/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks, once init()
 * registers them, and publishes transitions as ForegroundEvent values on a shared flow. A resume
 * marks the app foreground at once. A pause only schedules a check 500 ms later on the UI
 * dispatcher, so switching between activities causes no event, because the next resume cancels
 * that check. A flag set around permission requests suppresses the background event. Created,
 * destroyed, started and save-state callbacks are forwarded to a DefaultActivityLifecycleCallbacks
 * instance.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class Foreground(dispatchers: CoroutineDispatcherProvider) : Application.ActivityLifecycleCallbacks, IForeground {

    private var checkJob: Job? = null
    private var foreground = false
    /**
     * Holds the last resumed HTVActivity and is cleared on any pause; resuming another activity
     * type leaves it null.
     */
    override var activeActivity: HTVActivity? = null
        private set
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = DefaultActivityLifecycleCallbacks()

    // Flow-based event system
    private val mutableEvents = MutableSharedFlow<ForegroundEvent>(extraBufferCapacity = 64)
    /**
     * There is no replay, so subscribers see only events emitted after they subscribe. tryEmit
     * discards events when nobody subscribes and fails once 64 events wait on a slow subscriber.
     */
    override val events: SharedFlow<ForegroundEvent> = mutableEvents.asSharedFlow()

    // CoroutineScope for launching suspend functions
    private val scope = CoroutineScope(dispatchers.ui + SupervisorJob())

    override fun isForeground(): Boolean {
        return foreground
    }

    /**
     * Emit an event to all Flow subscribers and log for debugging.
     */
    private fun emitEvent(event: ForegroundEvent) {
        // tryEmit does not suspend, so lifecycle callbacks can publish directly; a false result is
        // only logged.
        val emitted = mutableEvents.tryEmit(event)
        if (emitted) {
            Timber.tag(LOG_TAG).d(
                "Emitted ${event::class.simpleName} to Flow subscribers"
            )
        } else {
            Timber.tag(LOG_TAG).d(
                "WARNING: Failed to emit ${event::class.simpleName} (buffer full?)"
            )
        }
    }

    /**
     * Runs after the pause delay: reports the background transition unless an activity
     * resumed meanwhile or the app only left to ask for a permission.
     */
    private fun checkAndEmitBackgroundEvent() {
        // Example: after a pause, if another activity resumes 200 ms later, that resume cancels
        // this job. If the check runs while the permission flag is set, the app stays foreground
        // until a later pause's check finds the flag cleared.
        if (isForeground() && paused && !leftAppToAskPermission) {
            foreground = false
            Timber.tag(LOG_TAG).d("App transitioned to background (after 500ms delay)")
            emitEvent(ForegroundEvent.AppBackgrounded)
        } else {
            Timber.tag(LOG_TAG).v(
                "Still in foreground (paused=$paused, leftAppToAskPermission=$leftAppToAskPermission)"
            )
        }
    }


    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lifecycleCallbacks.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        lifecycleCallbacks.onActivityDestroyed(activity)
    }

    /**
     * Set on pause and cleared on resume, then read when the delayed check finally runs.
     */
    private var paused = true

    override fun onActivityPaused(activity: Activity) {
        activeActivity = null
        paused = true

        // Replacing the earlier job keeps only one pending check, timed from the latest pause.
        checkJob?.cancel()
        checkJob = scope.launch {
            delay(CHECK_DELAY_MS)
            checkAndEmitBackgroundEvent()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is HTVActivity) {
            activeActivity = activity
        }
        paused = false

        // foreground starts false, so the first resume after launch emits AppForegrounded.
        val wasForeground = isForeground()
        foreground = true
        checkJob?.cancel()
        checkJob = null

        // Only emit event if app just transitioned to foreground
        if (!wasForeground) {
            Timber.tag(LOG_TAG).d("App transitioned to foreground")
            emitEvent(ForegroundEvent.AppForegrounded)
        } else {
            Timber.tag(LOG_TAG).v("Still in foreground, no transition")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifecycleCallbacks.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleCallbacks.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // An AdActivity is finished as soon as it stops.
        if (activity is AdActivity) {
            activity.finish()
        }
    }

    companion object {
        const val CHECK_DELAY_MS = 500L
    }

    private var leftAppToAskPermission: Boolean = false

    /**
     * Emits an event although the foreground state is unchanged. The flag only affects background
     * checks that run while it stays set.
     */
    override fun onLeftForPermissions() {
        Timber.tag(LOG_TAG).d("Permission dialog shown, setting leftAppToAskPermission flag")
        leftAppToAskPermission = true
        emitEvent(ForegroundEvent.LeftForPermissions)
    }

    override fun onReturnedFromPermissions() {
        Timber.tag(LOG_TAG).d("Returned from permission dialog, clearing leftAppToAskPermission flag")
        leftAppToAskPermission = false
        emitEvent(ForegroundEvent.ReturnedFromPermissions)
    }
}
