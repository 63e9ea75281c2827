/*
 * Starts and stops the background jobs that keep one station's widget current. scheduleJobs
 * enqueues one immediate data fetch and two repeating jobs, one for data and one for the UI.
 * cancelJobs stops all three by the same unique names.
 */
package com.torneren.android.feature_widget.schedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.elnefen.android.hub.LOG_TAG

class WidgetScheduler(
    station: String,
    private val workManagerProvider: (Context) -> WorkManager = WorkManager::getInstance,
) {
    /**
     * The station is built into every job name, so each station gets its own set of jobs; for
     * station "a" this gives "widget_a_update_now_job".
     */
    private val updateNowJobName = "widget_${station}_update_now_job"
    private val periodicDataJobName = "widget_${station}_periodic_data_job"
    private val periodicUiJobName = "widget_${station}_periodic_ui_job"

    /**
     * Cancelling a name with no queued work is harmless, so this can run before any scheduling.
     */
    fun cancelJobs(context: Context) {
        println("$LOG_TAG D: Cancelling Widget Jobs")
        workManagerProvider(context).run {
            cancelUniqueWork(updateNowJobName)
            cancelUniqueWork(periodicUiJobName)
            cancelUniqueWork(periodicDataJobName)
        }
    }

    fun scheduleJobs(context: Context) {
        // Both data jobs wait for a network connection before they run.
        val updateComplicationConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val updateNowWork = OneTimeWorkRequestBuilder<UpdateWidgetDataWorker>()
            .setConstraints(updateComplicationConstraints)
            .build()

        val updateWidgetData = PeriodicWorkRequestBuilder<UpdateWidgetDataWorker>(
            repeatInterval = WIDGET_UPDATE_DATA_WINDOW,
            repeatIntervalTimeUnit = WIDGET_UPDATES_TIMEUNIT
        )
            .setConstraints(updateComplicationConstraints)
            .build()

        // The UI job has no constraints, so it can redraw the widget while offline.
        val updateWidgetUI = PeriodicWorkRequestBuilder<UpdateWidgetUIWorker>(
            repeatInterval = WIDGET_UPDATE_UI_WINDOW,
            repeatIntervalTimeUnit = WIDGET_UPDATES_TIMEUNIT
        )
            .build()

        // REPLACE cancels any earlier job of the same name, so calling scheduleJobs again leaves
        // one copy of each job.
        workManagerProvider(context).run {
            enqueueUniqueWork(
                updateNowJobName,
                ExistingWorkPolicy.REPLACE,
                updateNowWork
            )

            enqueueUniquePeriodicWork(
                periodicDataJobName,
                ExistingPeriodicWorkPolicy.REPLACE,
                updateWidgetData
            )

            enqueueUniquePeriodicWork(
                periodicUiJobName,
                ExistingPeriodicWorkPolicy.REPLACE,
                updateWidgetUI
            )
        }
    }
}
