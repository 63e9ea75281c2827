/*
 * Keeps a home-screen widget's data and drawing up to date by scheduling background work and
 * redrawing every placed instance at its current size. onUpdate enqueues three uniquely named
 * WorkManager jobs: an immediate data fetch, a periodic data fetch and a periodic redraw. It then
 * redraws at once. UpdateWidgetDataWorker saves fetched data as JSON in
 * SharedPrefsUtils.widgetData and calls updateWidgets, and getCachedWidgetData parses that JSON
 * back. When no instance is left, updateWidgets or onDisabled cancels all three jobs by the same
 * names.
 */
package com.torneren.android.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.application.Application
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HTVWidgetProvider : AppWidgetProvider() {

    companion object {

        /**
         * Unique work names: enqueuing again under a name replaces the old job instead of adding a
         * second one, and cancelJobs relies on the same names.
         */
        private const val PERIODIC_DATA_UPDATE_JOB_TAG = "widget_wtae_periodic_data_job"
        private const val PERIODIC_UI_UPDATE_JOB_TAG = "widget_wtae_periodic_ui_job"
        private const val UPDATE_IMMEDIATELY_JOB_TAG = "widget_wtae_update_now_job"
        /**
         * Fifteen minutes is WorkManager's minimum periodic interval, so neither period can be
         * shortened below this.
         */
        private const val UPDATE_DATA_WINDOW: Long = 15
        private const val UPDATE_UI_WINDOW: Long = 15
        private val UPDATES_TIMEUNIT = TimeUnit.MINUTES

        /**
         * Returns null when the stored JSON cannot be parsed, logging the error rather than
         * throwing.
         */
        fun getCachedWidgetData(): WidgetData? {
            val cachedWidgetData = SharedPrefsUtils.widgetData
            var cachedWidgetInfo: WidgetData? = null
            try {
                cachedWidgetInfo = AppGson.CUSTOM.fromJson(cachedWidgetData, WidgetData::class.java)
            } catch (t: Throwable) {
                Timber.tag(LOG_TAG)
                Timber.e(t, "Error deserializing widget json")
            }
            return cachedWidgetInfo
        }

        /**
         * The ids of every instance of this provider currently on the home screen; empty when none
         * is placed.
         */
        private fun getAppWidgetIds(ctx: Context, widgetManager: AppWidgetManager = AppWidgetManager.getInstance(ctx)) =
            widgetManager.getAppWidgetIds(ComponentName(ctx, HTVWidgetProvider::class.java))

        @JvmStatic
        fun hasActiveWidgets(context: Context = Application.INSTANCE.context): Boolean {
            return getAppWidgetIds(context).isNotEmpty()
        }

        @JvmStatic
        fun updateWidgets(
            context: Context,
            appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context),
            appWidgetIds: IntArray = getAppWidgetIds(context, appWidgetManager)
        ) {
            Timber.tag(LOG_TAG)
            Timber.d("updating widgets UI")
            // With no placed instance there is nothing to refresh, so the background jobs stop;
            // the loop below then does nothing.
            if (appWidgetIds.isEmpty()) cancelJobs(context)
            for (appWidgetId in appWidgetIds) {
                // The sizes are in dp, and a missing key reads as 0, so the view gets 0 by 0.
                val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
                val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

                // A failure for one widget is logged and the loop goes on with the remaining ids.
                try {
                    appWidgetManager.updateAppWidget(
                        appWidgetId,
                        WidgetView.getRemoteViews(context, minWidth, minHeight)
                    )
                } catch (e: Exception) {
                    Timber.tag(LOG_TAG)
                    Timber.e(e, "Failed to updated app widget with id $appWidgetId")
                }
            }
        }

        @JvmStatic
        fun scheduleJobs(context: Context) {
            // Only the two data-fetch requests need a network; the redraw job has no constraint
            // because it draws from cached data.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val updateDataImmediatelyJobRequest = OneTimeWorkRequestBuilder<UpdateWidgetDataWorker>()
                .setConstraints(constraints)
                .build()

            val updateDataPeriodicJobRequest = PeriodicWorkRequestBuilder<UpdateWidgetDataWorker>(
                UPDATE_DATA_WINDOW,
                UPDATES_TIMEUNIT
            ).setConstraints(constraints)
                .build()

            val updateUIPeriodicJobRequest = PeriodicWorkRequestBuilder<UpdateWidgetUIWorker>(
                UPDATE_UI_WINDOW,
                UPDATES_TIMEUNIT
            ).build()

            // REPLACE cancels any pending job under the same name. Each onUpdate therefore fetches
            // at once and restarts both periodic timers.
            WorkManager.getInstance(context).apply {
                enqueueUniqueWork(
                    UPDATE_IMMEDIATELY_JOB_TAG,
                    ExistingWorkPolicy.REPLACE,
                    updateDataImmediatelyJobRequest
                )
                enqueueUniquePeriodicWork(
                    PERIODIC_DATA_UPDATE_JOB_TAG,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    updateDataPeriodicJobRequest
                )
                enqueueUniquePeriodicWork(
                    PERIODIC_UI_UPDATE_JOB_TAG,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    updateUIPeriodicJobRequest
                )
            }
        }

        @JvmStatic
        fun cancelJobs(context: Context) {
            Timber.tag(LOG_TAG)
            Timber.d("Cancelling Widget Jobs")
            WorkManager.getInstance(context).apply {
                cancelUniqueWork(UPDATE_IMMEDIATELY_JOB_TAG)
                cancelUniqueWork(PERIODIC_DATA_UPDATE_JOB_TAG)
                cancelUniqueWork(PERIODIC_UI_UPDATE_JOB_TAG)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Timber.tag(LOG_TAG)
        Timber.d("onUpdate broadcast received")
        // Scheduling comes first, so the immediate fetch is queued even if drawing from the
        // current cache fails.
        scheduleJobs(context)
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle
    ) {
        Timber.tag(LOG_TAG)
        Timber.d("onAppWidgetOptionsChanged")
        // A resize changes the min width and height, so only this instance is redrawn with its new
        // options.
        updateWidgets(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    /**
     * Called when the last instance is removed, so no background work should go on.
     */
    override fun onDisabled(context: Context) {
        Timber.tag(LOG_TAG)
        Timber.d("onDisabled")
        cancelJobs(context)
    }

    /**
     * Nothing is scheduled here; the jobs start from onUpdate.
     */
    override fun onEnabled(context: Context?) {
        Timber.tag(LOG_TAG)
        Timber.d("onEnabled")
    }

}
