/*
 * Runs the widget UI refresh as a blocking WorkManager job, using a WidgetUIUpdater that is
 * injected from Koin on first use.
 */
package com.torneren.android.feature_widget.schedule

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateWidgetUIWorker(
    context: Context,
    params: WorkerParameters
): Worker(context, params), KoinComponent {

    private val widgetUIUpdater: WidgetUIUpdater by inject()

    /**
     * Runs synchronously on the worker's background thread and reports success once execute
     * returns.
     */
    override fun doWork(): Result {
        widgetUIUpdater.execute()
        return Result.success()
    }
}
