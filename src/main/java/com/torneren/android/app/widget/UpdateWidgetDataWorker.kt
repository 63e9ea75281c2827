/*
 * Fetches widget data in the background, caches it as JSON for
 * HTVWidgetProvider.getCachedWidgetData and redraws all widgets. A network failure asks
 * WorkManager to retry later. A successful fetch counts as done even if caching or redrawing
 * throws.
 */
package com.torneren.android.app.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.gson.AppGson
import com.torneren.android.app.application.Application
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class UpdateWidgetDataWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {

        Timber.tag(this@UpdateWidgetDataWorker.LOG_TAG)
        Timber.d("doWork()")

        // Sets up Api on demand, since getInstance is called right after.
        if (!Api.isInitialized()) Application.INSTANCE.initApi()

        when (val response = Api.getInstance().getWidgetData()) {
            is Failure -> {
                Timber.tag(LOG_TAG)
                Timber.e(response.error, "error loading widget data")
                // Retry leaves the cached JSON unchanged, so widgets keep showing the last stored
                // data.
                Result.retry()
            }
            is Success -> {
                Timber.tag(LOG_TAG)
                Timber.i("success loading widget data")

                // Errors here are logged but still end in success, so WorkManager does not
                // refetch.
                try {
                    val json = AppGson.CUSTOM.toJson(response.data)
                    SharedPrefsUtils.widgetData = json
                    HTVWidgetProvider.updateWidgets(applicationContext)
                } catch (t: Throwable) {
                    Timber.tag(LOG_TAG)
                    Timber.e(t, "Error serializing widget json")
                }

                Result.success()
            }
        }
    }
}
