/*
 * Runs one WorkManager pass that refreshes widget data through the worker's updater and turns its
 * Either outcome into a work result.
 */
package net.sydalor.android.widget

import androidx.work.ListenableWorker
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_widget.schedule.UpdateWidgetDataWorker
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class WidgetDataUpdateWork(private val worker: UpdateWidgetDataWorker) {

    suspend fun doWork(scope: CoroutineScope): ListenableWorker.Result {
        // Logged under the worker's tag, while the outcome lines below use the caller scope's tag.
        Timber.tag(worker.LOG_TAG).d("doWork()")
        // The when covers both Either cases, so it needs no else branch: Right means the update
        // succeeded, and Left carries the error.
        return when (val result = worker.widgetDataUpdater.execute()) {
            is Either.Right -> {
                Timber.tag(scope.LOG_TAG).i("success loading widget data")
                ListenableWorker.Result.success()
            }
            is Either.Left -> {
                val error = result.error
                Timber.tag(scope.LOG_TAG).e(error, "error loading widget data")
                // Retry asks WorkManager to run this work again later, while success ends it.
                ListenableWorker.Result.retry()
            }
        }
    }
}
