/*
 * Switches notification-permission checking between a once-a-second coroutine loop while any
 * activity is visible and an hourly WorkManager job while none is. A shared counter on the poller
 * tracks started minus stopped activities, and only the moves between zero and one change the
 * mode.
 */
package com.velsarix.android.services

import android.app.Activity
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.velsarix.android.ActivityLifecycleListener
import com.velsarix.android.PushLogHolder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class ForegroundStateListener(
    private val poller: PNPermissionPoller,
) : ActivityLifecycleListener {
    override fun onActivityStopped(activity: Activity) {
        // Decrement returns the new value, so with two started activities the stops go 2 to 1,
        // then 1 to 0, and only the second one triggers the switch.
        if (poller.foregroundCount.decrementAndGet() == PNPermissionPoller.INITIAL_STATE) {
            PushLogHolder.logger.debug("[e] Starting background worker, stopping foreground checker")
            poller.running.set(false)

            val request = PeriodicWorkRequest.Builder(
                PNPermissionPoller.NotificationPermissionWorker::class.java,
                3600000L,
                TimeUnit.MILLISECONDS,
            ).setConstraints(Constraints.Builder().build()).build()

            // UPDATE keeps an already enqueued job and updates it rather than replacing it. The
            // name must match the one cancelled in onActivityStarted.
            poller.workManager.value.enqueueUniquePeriodicWork(
                "velsarix_notification_permission_poll",
                ExistingPeriodicWorkPolicy.UPDATE,
                request,
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // getAndIncrement returns the old value, so only the start that moves the count from 0 to
        // 1 launches the loop and cancels the job.
        if (poller.foregroundCount.getAndIncrement() == PNPermissionPoller.INITIAL_STATE) {
            PushLogHolder.logger.debug("[e] Starting foreground checker, canceling background worker")
            poller.scope.launch { poller.runPollLoop() }
            poller.workManager.value.cancelUniqueWork("velsarix_notification_permission_poll")
        }
    }
}
