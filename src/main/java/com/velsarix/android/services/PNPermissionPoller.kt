/*
 * Holds the shared state for notification-permission polling: an atomic running flag for the
 * foreground loop, the started-activity counter, a lazily created WorkManager and an IO coroutine
 * scope. Construction registers a ForegroundStateListener with the activity lifecycle observer. If
 * an activity is already on top, it replays that activity's start so the count and the loop begin
 * at once.
 */
package com.velsarix.android.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.velsarix.android.ActivityLifecycleObserver
import com.velsarix.android.PushSDK
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PNPermissionPoller(context: Context) {
    val running = AtomicBoolean(false)
    val foregroundCount = AtomicInteger(INITIAL_STATE)
    val workManager: Lazy<WorkManager> = lazy { getWorkManager(context) }

    val scope = CoroutineScope(Dispatchers.IO + Job())

    // Checks the permission state once a second for as long as the foreground checker runs
    suspend fun runPollLoop() {
        // Sets the flag so that a later set(false) from ForegroundStateListener ends the loop
        // after its current one-second wait.
        running.compareAndSet(false, true)
        while (running.get()) {
            PushSDK.getInstanceOrNull()?.let { NotificationPermissionHelper.checkPermissionMismatch(it) }
            delay(1000L)
        }
    }

    class NotificationPermissionWorker(
        context: Context,
        parameters: WorkerParameters
    ) : CoroutineWorker(context, parameters) {

        override suspend fun doWork(): Result {
            // Runs one check per scheduled run and reports success even when no SDK instance
            // exists, so the hourly schedule goes on.
            PushSDK.getInstanceOrNull()?.let { NotificationPermissionHelper.checkPermissionMismatch(it) }
            return Result.success()
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        fun getWorkManager(context: Context): WorkManager {
            return WorkManager.getInstance(context)
        }
    }

    init {
        val listener = ForegroundStateListener(this)
        ActivityLifecycleObserver.listeners["PNPermissionPoller"] = listener

        // Looks for the visible activity first through the static platform callback, then the
        // observer's current activity, then the SDK instance's callbacks.
        val topActivity = PushSDK.pnPushSDKPlatformCallback?.platformActivity()
            ?: ActivityLifecycleObserver.instance?.let { observer ->
                observer.currentActivity ?: run {
                    PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity()
                }
            }

        topActivity?.let {
            listener.onActivityStarted(it)
        }
    }
}
