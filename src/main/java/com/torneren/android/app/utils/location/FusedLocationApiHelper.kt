/*
 * Keeps fused location updates running while coarse location permission is granted and the
 * disclaimer is accepted. Each fix is forwarded as a geo hash to Braze and also triggers severe
 * weather work. init must run first, because it registers for the EventBus events that call
 * startUpdatesIfPossible. startUpdatesIfPossible checks the preconditions on a background
 * coroutine, then either starts requestUpdates or calls disconnect. The job field holds the single
 * update coroutine, and cancelling it unregisters the provider callback. currentLocation is
 * written by the callback and read by doSevereWeatherWork, which also runs on every foreground
 * event.
 */
package com.torneren.android.app.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.support.events.LocationDisclaimerAgreedEvent
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Use fusedLocationClient for geo hash and zip code
 */
class FusedLocationApiHelper(
    internal val appContext: Context,
    internal val dispatchers: CoroutineDispatcherProvider,
    internal val locationDisclaimerManager: ILocationDisclaimerManager,
    private val severeWeatherStore: SevereWeatherStore,
    private val twcAlertManager: TwcAlertManager,
    internal val brazeFollowMeManager: BrazeFollowMeManager,
    private val foregroundEvents: SharedFlow<ForegroundEvent>? = null
) : CoroutineScope {

    companion object {}

    /**
     * Lazy so that dispatchers is read on first use; every launch in this class runs on the bg
     * dispatcher under this one parent Job.
     */
    override val coroutineContext: CoroutineContext by lazy { Job() + dispatchers.bg }

    internal val fusedLocationProvider: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(appContext)
    }

    /**
     * Holds the coroutine keeping updates registered. Null or cancelled means no updates are
     * active.
     */
    private var job: Job? = null

    /**
     * Last fix received, or null before the first one. Only onNewLocationData writes it.
     */
    var currentLocation: Location? = null
        private set

    fun init() {
        // Without this registration the @Subscribe handlers below never receive events.
        registerToEventBus()
        // Refresh severe weather state whenever a foreground event arrives
        foregroundEvents
            ?.onEach { doSevereWeatherWork() }
            ?.launchIn(this)
    }

    @Subscribe
    fun onLocationDisclaimerAccepted(event: LocationDisclaimerAgreedEvent) {
        logEventReceived(event)
        Timber.tag(LOG_TAG).d("Location disclaimer accepted, attempting to start location updates")
        startUpdatesIfPossible()
    }

    @Subscribe
    fun onLocationPermissionRequestFinished(event: LocationPermissionRequestFinishedEvent) {
        logEventReceived(event)
        Timber.tag(LOG_TAG).d("Location permission request finished, attempting to start location updates")
        // This only launches the check, so the Braze call below gets the location held before this
        // event, which is still null until a first fix has arrived.
        startUpdatesIfPossible()
        // send user location to Braze when permission is received
        brazeFollowMeManager.sendUserGeoHashToBraze(currentLocation)
    }

    @Synchronized
    fun startUpdatesIfPossible() {

        // A null job compares as not equal to false and so proceeds. A running job stays
        // uncancelled because it suspends in awaitCancellation, so a second call returns here.
        if (job?.isCancelled == false) {
            Timber.tag(LOG_TAG).d("Location updates already active, skipping start")
            return
        }

        launch {
            // Permission must be granted
            // User must have agreed to disclaimer
            val hasPermission = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Both conditions are required. If either is missing, any running updates are stopped,
            // which covers a permission revoked after updates began.
            if (!hasPermission || !locationDisclaimerManager.hasUserAcceptedDisclaimer) {
                Timber.tag(LOG_TAG).d("Location permissions not yet granted / accepted")
                disconnect()
                return@launch
            }

            requestUpdates()
        }
    }

    @Synchronized
    @SuppressLint("MissingPermission")
    internal fun requestUpdates() {
        // Cancelling the previous job runs its finally block, so only one callback stays
        // registered with the provider.
        job?.cancel()
        // Balanced-power updates every two minutes, at most every 15 seconds
        val request = LocationRequest.Builder(120000L)
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .setMinUpdateIntervalMillis(15000L)
            .build()
        // The job is stored from launch's return value inside this synchronized method, so
        // disconnect and the guard in startUpdatesIfPossible see it at once.
        job = launch {
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // A result can batch several fixes; only the most recent one is used.
                    result.lastLocation?.let { onNewLocationData(it) }
                }
            }
            try {
                // Callbacks arrive on the main looper, so onNewLocationData runs on the main
                // thread and hands the heavier work back to bg through launch.
                fusedLocationProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
                // Suspends until the job is cancelled. The finally block then removes the
                // callback, whether the cancellation came from disconnect or from requestUpdates
                // replacing the job.
                awaitCancellation()
            } finally {
                fusedLocationProvider.removeLocationUpdates(callback)
            }
        }
    }

    internal fun disconnect() {
        job?.cancel()
        // Clearing the field lets the next startUpdatesIfPossible pass its already-active guard.
        job = null
        Timber.tag(LOG_TAG).d("Location updates disconnected")
    }

    internal fun onNewLocationData(location: Location) {
        val message = "Severe weather foreground: Received periodic Location update: $location"
        Timber.tag(HUB_LOG_TAG).i(message)
        // Set before the launch below, so doSevereWeatherWork reads this fix rather than an older
        // one.
        currentLocation = location
        brazeFollowMeManager.sendUserGeoHashToBraze(location)
        launch { doSevereWeatherWork() }
    }

    internal suspend fun doSevereWeatherWork() {
        // A local copy gives every check below one value, even if a new fix replaces
        // currentLocation while the zip lookup suspends.
        val location = currentLocation
        if (location == null) {
            Timber.tag(LOG_TAG).w(null as Throwable?, "Severe weather foreground: Couldn't get a location!")
            return
        }

        val zip = twcAlertManager.getZipForLocation(location)
        // A non-null but blank zip still updates Braze. For example, "" is sent here, but
        // follow-me weather is skipped because the next check needs a non-blank zip.
        if (zip != null) {
            brazeFollowMeManager.updateBrazeCurrentZip(zip)
        }
        if (severeWeatherStore.isFollowMeEnabled && !zip.isNullOrBlank()) {
            brazeFollowMeManager.executeFollowMeWeather(zip)
        }
        // Storm and lightning registrations use the raw location, so they run even when no zip was
        // found.
        if (severeWeatherStore.isStormApproachingEnabled) {
            twcAlertManager.updateStormAlertRegistrationIfNeeded(location)
        }
        if (severeWeatherStore.isLightningNearbyEnabled) {
            twcAlertManager.updateLightningAlertRegistrationIfNeeded(location)
        }
    }
}
