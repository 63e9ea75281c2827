/*
 * Follows the activity lifecycle to track the foreground activity, tell the SDK about foreground
 * and background changes, publish device orientation, and copy the anonymous ID after repeated
 * resumes of one screen. A start makes the activity current and calls the SDK and the static
 * listeners; a stop of that same activity clears it, signals the background and notifies
 * listeners. Configuration changes from the current ComponentActivity and from the legacy callback
 * are emitted on a shared flow on the main dispatcher, and the init collector turns them into the
 * last known orientation.
 */
package com.velsarix.android

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import com.velsarix.android.enums.DeviceOrientation
import com.velsarix.android.extensions.copyToClipboard
import com.velsarix.android.extensions.elapsedSince
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ActivityLifecycleObserver(internal val sdk: PushSDK) :
    Application.ActivityLifecycleCallbacks, ComponentCallbacks, Consumer<Configuration> {

    // region Instance

    companion object {
        /**
         * Shared by every instance; the concurrent map lets the start and stop callbacks iterate
         * it while listeners are added or removed elsewhere without a
         * ConcurrentModificationException.
         */
        val listeners = ConcurrentHashMap<Any, ActivityLifecycleListener>()
        internal val registry = ConcurrentHashMap<Any, PNListener>()
        internal var instance: ActivityLifecycleObserver? = null

        fun describeActivity(activity: Activity?): String =
            "${activity?.javaClass?.simpleName}@${activity?.taskId}"

        val TAG = "o"

        /**
         * A null appConfig does not disable copying, since only a flag equal to true returns
         * early; nothing is copied while the anonymous ID is null.
         */
        fun copyAnonymousId(observer: ActivityLifecycleObserver) {
            if (observer.sdk.settings.appConfig?.debugIdCopyDisabled == true) {
                PushLogHolder.logger.debug("PushSDK ID copy to clipboard has been disabled")
                return
            }
            PushSDK.UserProfile.anonymousId?.let { value ->
                copyToClipboard(value, observer.sdk.applicationContext)
            }
        }
    }

    // endregion

    // region Properties

    @Volatile
    internal var currentActivity: Activity? = null
    /**
     * With no replay or buffer, emit suspends until collectors take the value, and values sent
     * before any collector subscribes are lost; the alias below is the same mutable flow.
     */
    internal val orientationEvents = MutableSharedFlow<DeviceOrientation>()
    internal val orientationEventsShared = orientationEvents
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Keep the last known orientation in sync with emitted orientation events
        scope.launch {
            orientationEventsShared.collect { value ->
                orientation = value
            }
        }
    }

    var orientation: DeviceOrientation = DeviceOrientation.PORTRAIT
    val clipboardTracker = CompletionTimer(Runnable { copyAnonymousId(this) })

    // endregion

    // region Methods

    fun setCurrentActivity(activity: Activity?) {
        // Unregister listener if previous activity is valid
        (currentActivity as? ComponentActivity)?.removeOnConfigurationChangedListener(this)
        // Set current activity
        currentActivity = activity
        // Register listener
        (currentActivity as? ComponentActivity)?.addOnConfigurationChangedListener(this)
    }

    /**
     * Falls back to the platform activity reported by the SDK instance when none is current, for
     * example between a stop and the next start.
     */
    fun logCurrentActivity() {
        PushLogHolder.logger.verbose("[$TAG] Current Activity is: ${describeActivity(currentActivity ?: PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity())}")
    }

    // endregion

    // region Callbacks

    override fun accept(value: Configuration) {
        PushLogHolder.logger.verbose("[$TAG] config change listener received event")
        // The orientation is computed on the calling thread before launching, so the coroutine
        // only stores and emits it; the collector then stores the same value again.
        val newOrientation = DeviceOrientation.from(value)
        @Suppress("Deprecation")
        scope.launch {
            orientation = newOrientation
            orientationEvents.emit(orientation)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        logCurrentActivity()
    }

    override fun onActivityStarted(activity: Activity) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        // The activity becomes current before the SDK and listeners are called, so anything
        // reading currentActivity during those calls sees it.
        setCurrentActivity(activity)
        logCurrentActivity()

        sdk.handleApplicationDidBecomeActive()

        // Dispatch to registered listeners
        listeners.forEach { (_, listener) ->
            listener.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        val activityName = activity.javaClass.simpleName
        // Counts resumes of one activity class within the tracker's timeout, measured from the
        // first resume rather than the latest; with a retry limit of 3, resumes of the same screen
        // at 0, 2 and 4 seconds inside the window give counts 1, 2 and 3, and the third copies the
        // ID, while another class restarts at 1.
        if (activityName != clipboardTracker.tag) {
            PushLogHolder.logger.debug("[c] Screen change - reset counter")
            clipboardTracker.tag = activityName
            clipboardTracker.count = 1
            clipboardTracker.createdAt = Date()
        }
        else {
            val startTime = clipboardTracker.createdAt
            val timeDifference = abs(startTime.elapsedSince(
                unit = TimeUnit.MILLISECONDS,
                since = Date(),
            ))
            val threshold = clipboardTracker.timeout.inWholeMilliseconds
            if (timeDifference < threshold) {
                PushLogHolder.logger.debug("[c] Incrementing Anonymous ID clipboard counter")
                clipboardTracker.count += 1
            }
            else {
                // An expired window restarts at 0, so this resume is not counted and the next one
                // in the new window makes 1.
                clipboardTracker.createdAt = Date()
                clipboardTracker.count = 0
            }
        }
        // After firing, the count drops to 0 while createdAt stays, so further resumes in the same
        // window count again from 1.
        if (clipboardTracker.count == clipboardTracker.retryLimit) {
            clipboardTracker.count = 0
            clipboardTracker.completion.run()
            PushLogHolder.logger.debug("[c] Anonymous ID clipboard counter fulfilled - copied to clipboard")
        }

        setCurrentActivity(activity)
        logCurrentActivity()
    }

    override fun onActivityPaused(activity: Activity) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        logCurrentActivity()
    }

    override fun onActivityStopped(activity: Activity) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        // Only a stop of the current activity clears it and sends the app to the background; an
        // activity that stops after the next one started (A opening B) leaves B current.
        if (currentActivity === activity) {
            // Clears the current activity, which also removes its configuration listener, before
            // the SDK is told the app is in the background.
            setCurrentActivity(null)
            sdk.handleApplicationDidEnterBackground()
        }

        // Dispatch to registered listeners
        listeners.forEach { (_, listener) ->
            listener.onActivityStopped(activity)
        }
        logCurrentActivity()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        logCurrentActivity()
    }

    override fun onActivityDestroyed(activity: Activity) {
        PushLogHolder.logger.verbose("[$TAG] ::${Thread.currentThread().stackTrace[2].methodName} ${describeActivity(activity)}")
        logCurrentActivity()
    }

    @Suppress("EmptyMethod")
    override fun onLowMemory() {
        // Not used here
    }

    /**
     * Unlike accept, this emits without setting orientation directly and leaves the init collector
     * to store it; when both paths see one change, it is emitted twice.
     */
    override fun onConfigurationChanged(config: Configuration) {
        PushLogHolder.logger.verbose("[$TAG] onConfigurationChanged legacy:: ${DeviceOrientation.from(config)}")
        val newOrientation = DeviceOrientation.from(config)
        scope.launch {
            orientationEvents.emit(newOrientation)
        }
    }

    // endregion
}
