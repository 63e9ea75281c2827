/*
 * Runs the widget data refresh as a background WorkManager job, taking its WidgetDataUpdater from
 * Koin and reporting success once the update finishes.
 */
package com.torneren.android.feature_widget.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateWidgetDataWorker(
    context: Context,
    params: WorkerParameters
): CoroutineWorker(context, params), KoinComponent {

    internal val widgetDataUpdater: WidgetDataUpdater by inject()

    /**
     * The suspend call to execute keeps the job running until it finishes, and success is reported
     * only after that.
     */
    override suspend fun doWork(): Result = coroutineScope {
        widgetDataUpdater.execute()
        return@coroutineScope Result.success()
    }
}
