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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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
            val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val periodicWork = PeriodicWorkRequest.Builder(
                com.torneren.android.app.utils.HTVBackgroundLocationWorker::class.java,
                15,
                repeatIntervalUnit
            ).setConstraints(constraints)
                .build()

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

        private val repeatIntervalUnit: TimeUnit = TimeUnit.MINUTES
    }

    private val getLocationHelper: GetLocationHelper by inject()
    private val severeWeatherStore: SevereWeatherStore by inject()
    private val locationDisclaimerManager: ILocationDisclaimerManager by inject()
    private val twcUtils: TwcAlertManager by inject()
    private val brazeFollowMeManager: BrazeFollowMeManager by inject()
    private val activeZipTracker: IActiveZipTracker by inject()

    /**
     * Every early exit reports success, so a declined disclaimer or a missing location never
     * triggers a WorkManager retry; the next periodic run tries again.
     */
    override suspend fun doWork(): Result  = coroutineScope{
        if (!locationDisclaimerManager.isDisclaimerAccepted()) {
            return@coroutineScope Result.success()
        }
        val location = getLocationHelper.getLastKnownLocation()
            ?: return@coroutineScope Result.success()
        val zip = getLocationHelper.getZipCode(location)
        // All tasks run as children of this scope, so if one throws, awaitAll rethrows, the
        // siblings are cancelled and doWork fails instead of returning success.
        dispatchAllExecutionsInParallel(this, location, zip).awaitAll()
        Result.success()
    }

    // Starts every enabled background check at once; the caller awaits all of them.
    private fun dispatchAllExecutionsInParallel(
        scope: CoroutineScope,
        location: Location,
        zip: String?
    ): List<Deferred<*>> {
        val executions = ArrayList<Deferred<*>>()
        // A null zip skips the active-zip update, but an empty or blank zip still reaches it; only
        // the follow-me update below rejects blank values.
        if (zip != null) {
            executions.add(scope.async { activeZipTracker.updateActiveZip(zip) })
        }
        if (severeWeatherStore.isFollowMeEnabled && !zip.isNullOrBlank()) {
            executions.add(scope.async { brazeFollowMeManager.updateFollowMeZip(zip) })
        }
        if (severeWeatherStore.isStormApproachingEnabled) {
            executions.add(scope.async { twcUtils.checkStormApproaching(location) })
        }
        if (severeWeatherStore.isLightningNearbyEnabled) {
            executions.add(scope.async { twcUtils.checkLightningNearby(location) })
        }
        // Runs on every pass with a location, regardless of the settings flags or whether a zip
        // was found.
        executions.add(scope.async { brazeFollowMeManager.updateLocation(location) })
        return executions
    }
}
