/*
 * Runs one background location pass. It fails outright if the disclaimer was not accepted and asks
 * for a retry when no location is found. When a zip resolves for the location, it is recorded. It
 * then awaits every job the worker dispatches in parallel and turns their results into one work
 * result.
 */
package net.sydalor.android.background

import androidx.work.ListenableWorker
import com.torneren.android.app.utils.HTVBackgroundLocationWorker
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class DoWork(private val worker: HTVBackgroundLocationWorker) {
    suspend fun CoroutineScope.doWork(): ListenableWorker.Result {
        Timber.tag(LOG_TAG)
            .d("Severe weather background: doWork()")
        if (!worker.locationDisclaimerManager.hasUserAcceptedDisclaimer) {
            Timber.tag(LOG_TAG)
                .d("Severe weather background: user did not accept disclaimer")
            return ListenableWorker.Result.failure()
        }

        val location = worker.getLocationHelper.getLocation(true, 10000L)

        if (location == null) {
            Timber.tag(LOG_TAG).w("Couldn't get a location!")
            return ListenableWorker.Result.retry()
        }

        val zip = worker.twcUtils.getZipForLocation(location)
        if (zip != null) {
            worker.activeZipTracker.userCurrentLocationZip = zip
        }

        // Let's do everything in parallel!
        val results: List<Boolean?> = worker.dispatchAllExecutionsInParallel(this, location, zip).map { it.await() }

        // Only an explicit false causes a retry, and null results count as success, so [true,
        // null] succeeds while [true, false] retries.
        return if (results.contains(false)) ListenableWorker.Result.retry() else ListenableWorker.Result.success()
    }

}
