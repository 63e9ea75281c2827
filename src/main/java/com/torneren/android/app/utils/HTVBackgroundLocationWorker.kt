/*
 * Schedules, runs and cancels a WorkManager coroutine worker that repeats every 15 minutes while a
 * network connection is available. scheduleJobs and cancelJob both refer to the job by the same
 * unique work name, so the two strings must stay identical. Each run hands the worker to DoWork.
 * dispatchAllExecutionsInParallel turns one location and an optional zip into a list of
 * already-started async tasks, chosen from the SevereWeatherStore flags. The collaborators are
 * Koin-injected fields that the task classes receive through the worker instance.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.location.Location
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.background.DoWork
import net.sydalor.android.background.ExecuteFollowMeWeather
import net.sydalor.android.background.SendGeoHashToBraze
import net.sydalor.android.background.UpdateBrazeZip
import net.sydalor.android.background.UpdateLightningAlertRegistration
import net.sydalor.android.background.UpdateStormAlertRegistration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class HTVBackgroundLocationWorker(context : Context, workerParams : WorkerParameters)
    : CoroutineWorker(context, workerParams), KoinComponent {
    companion object {
        @JvmStatic
        fun scheduleJobs(context : Context) {
            // A run is held back until the device has a connected network, so the Braze and
            // registration tasks are not started offline.
            val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Fifteen minutes is the smallest periodic interval WorkManager accepts, so this is
            // the shortest possible schedule.
            val periodicWork = PeriodicWorkRequest.Builder(
                com.torneren.android.app.utils.HTVBackgroundLocationWorker::class.java,
                15,
                repeatIntervalUnit
            ).setConstraints(constraints)
                .build()

            // REPLACE cancels any periodic work already queued under this name and enqueues the
            // new request, so calling scheduleJobs again restarts the schedule instead of adding a
            // second job.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("HTVBackgroundLocationService_periodic",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicWork);
        }

        @JvmStatic
        fun cancelJob(context: Context) {
            // Cancel the periodic work if it was scheduled
            WorkManager.getInstance(context)
                .cancelUniqueWork("HTVBackgroundLocationService_periodic");
        }

        /**
         * Combined with the 15 in scheduleJobs, this gives a 15-minute repeat interval.
         */
        private val repeatIntervalUnit: TimeUnit = TimeUnit.MINUTES
    }

    /**
     * Each injected field is resolved lazily from Koin on first read, so Koin must already be
     * started before a run touches any of them.
     */
    internal val getLocationHelper: GetLocationHelper by inject()
    internal val severeWeatherStore: SevereWeatherStore by inject()
    internal val locationDisclaimerManager: ILocationDisclaimerManager by inject()
    internal val twcUtils: TwcAlertManager by inject()
    internal val brazeFollowMeManager: BrazeFollowMeManager by inject()
    internal val activeZipTracker: IActiveZipTracker by inject()

    /** The run's body is DoWork: disclaimer check, location, zip, then every enabled check in parallel. */
    override suspend fun doWork(): Result = coroutineScope {
        // coroutineScope returns only after every child coroutine started in this scope has
        // completed; the value of the with block becomes the Result.
        with(DoWork(this@HTVBackgroundLocationWorker)) { doWork() }
    }

    // Starts every enabled background check at once; the caller awaits all of them.
    internal fun dispatchAllExecutionsInParallel(
        scope: CoroutineScope,
        location: Location,
        zip: String?
    ): List<Deferred<Boolean?>> {
        // async starts each task as soon as it is added, so the tasks are already running while
        // the list is being built.
        val executions = ArrayList<Deferred<Boolean?>>()
        // A null zip skips the Braze zip update, but an empty or blank zip still reaches it; only
        // the follow-me update below rejects blank values.
        if (zip != null) {
            executions.add(scope.async { UpdateBrazeZip(this@HTVBackgroundLocationWorker, zip).run() })
        }
        // For example, a zip of "" still runs the Braze zip update above, but this follow-me task
        // is skipped.
        if (severeWeatherStore.isFollowMeEnabled && !zip.isNullOrBlank()) {
            executions.add(scope.async { ExecuteFollowMeWeather(this@HTVBackgroundLocationWorker, zip).run() })
        }
        // The storm and lightning registrations depend only on their flags and the location, not
        // on the zip.
        if (severeWeatherStore.isStormApproachingEnabled) {
            executions.add(scope.async { UpdateStormAlertRegistration(this@HTVBackgroundLocationWorker, location).run() })
        }
        if (severeWeatherStore.isLightningNearbyEnabled) {
            executions.add(scope.async { UpdateLightningAlertRegistration(this@HTVBackgroundLocationWorker, location).run() })
        }
        // The geohash task is always added, so the list is never empty: with every flag off and a
        // null zip it holds one task, and with every flag on and a non-blank zip it holds five.
        executions.add(scope.async { SendGeoHashToBraze(this@HTVBackgroundLocationWorker, location).run() })
        return executions
    }
}
