package com.torneren.android.app.feature_severe_weather.twc

import android.location.Location
import com.braze.Braze
import com.google.firebase.installations.FirebaseInstallations
import com.elnefen.android.hub.twcapi.TwcService
import com.elnefen.android.hub.twcapi.data.entity.LightningPushSettings
import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.Loc
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningPushSettings
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as hubLogTag
import com.torneren.android.app.application.DistanceCalculator
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.GetLocationHelper
import kotlinx.coroutines.tasks.await
import timber.log.Timber

// Distance in meters the user must move before the lightning registration is refreshed.
private const val LIGHTNING_REGISTER_DISTANCE = 800.0

/**
 * Manages the registration and unregistration logic for lightning nearby alerts.
 *
 * This class handles the entire workflow, including creating request bodies,
 * fetching necessary data like push tokens and locations, and making API calls.
 */
class LightningAlertManager(
    private val siteCode: String,
    private val braze: Braze,
    private val twcService: TwcService,
    private val severeWeatherStore: SevereWeatherStore,
    private val appConfigManager: AppConfigManager,
    private val getLocationHelper: GetLocationHelper
) : LightningAlertManagerInterface {

    /**
     * Builds a [LightningRequestBody] by gathering necessary configuration and device data.
     *
     * @param needNewLocation Whether to trigger a new, fresh location fetch.
     * @return A fully constructed [LightningRequestBody], or null if any required data is missing.
     */
    private suspend fun buildRequestBody(needNewLocation: Boolean): LightningRequestBody? {
        // Retrieve all required data points.
        val pushToken = braze.registeredPushToken
        // All three values are fetched before any is checked, so a location lookup still runs even
        // when the push token is already known to be null.
        val deviceId = fetchInstallationId()
        val pushSettings = createPushSettings(needNewLocation)

        // Validate that all necessary components are present before proceeding.
        return when {
            // The branches are checked in order, so only the first missing item is logged even
            // when several are absent.
            pushToken == null -> {
                Timber.tag(LOG_TAG).w("Failed to create LightningRequestBody: Push token is null.")
                null
            }
            deviceId == null -> {
                Timber.tag(LOG_TAG).w("Failed to create LightningRequestBody: Device ID is null.")
                null
            }
            pushSettings == null -> {
                Timber.tag(LOG_TAG).w("Failed to create LightningRequestBody: Lightning push settings are null.")
                null
            }
            else -> {
                // All data is valid, construct and return the request body.
                LightningRequestBody(
                    siteCode = siteCode,
                    deviceId = deviceId,
                    address = pushToken,
                    pushSettings = arrayListOf(pushSettings)
                )
            }
        }
    }

    /**
     * Builds an [UnregisterLightningRequestBody] to be used for unregistering from alerts.
     *
     * @return A constructed [UnregisterLightningRequestBody], or null if essential data is missing.
     */
    private suspend fun buildUnregisterRequestBody(): UnregisterLightningRequestBody? {
        val pushToken = braze.registeredPushToken
        val deviceId = fetchInstallationId()

        // Unlike registration, unregistering needs no location or remote config, so it can still
        // succeed when location access is unavailable.
        if (pushToken != null && deviceId != null) {
            return UnregisterLightningRequestBody(
                siteCode = siteCode,
                deviceId = deviceId,
                address = pushToken,
                pushSettings = arrayListOf(
                    UnregisterLightningPushSettings(3)
                )
            )
        } else {
            Timber.tag(LOG_TAG).w("Failed to create UnregisterLightningRequestBody: Missing push token or device ID.")
            return null
        }
    }

    /**
     * Fetches the Firebase Installation ID safely.
     *
     * @return The installation ID as a String, or null if it cannot be retrieved.
     */
    private suspend fun fetchInstallationId(): String? {
        return try {
            // Any failure of the installation ID task, including cancellation surfaced as an
            // exception, is turned into null. A missing device ID then makes both request builders
            // return null instead of throwing.
            FirebaseInstallations.getInstance().id.await()
        } catch (e: Exception) {
            // This logs under the hub library's tag rather than this module's LOG_TAG.
            Timber.tag(hubLogTag).e(e, "Could not retrieve Firebase installation ID.")
            null
        }
    }

    /**
     * Creates the [LightningPushSettings] object from remote app configuration and the current location.
     *
     * @param needNewLocation Whether to trigger a new, fresh location fetch.
     * @return A [LightningPushSettings] object, or null if required config or location is missing.
     */
    private suspend fun createPushSettings(needNewLocation: Boolean): LightningPushSettings? {
        // A missing app config, alerts_ibm_config or lightningAlert all collapse to null here, and
        // then createPushSettings returns null without logging which part was absent.
        val lightningConfig = appConfigManager.appConfig?.alerts_ibm_config?.lightningAlert
        val maxRange = lightningConfig?.maxRange
        val subtypes = lightningConfig?.subTypes
        val currentLocation = getCurrentLoc(needNewLocation)

        // Return a valid settings object only if all components are available.
        return if (maxRange != null && subtypes != null && currentLocation != null) {
            // type 3 matches the UnregisterLightningPushSettings(3) used when unregistering,
            // so both calls refer to the same setting.
            LightningPushSettings(
                type = 3,
                maxRange = maxRange,
                subTypes = subtypes,
                locs = arrayListOf(currentLocation)
            )
        } else {
            // Nothing is logged on this path. The caller only reports generically that the push
            // settings are null.
            null
        }
    }

    /**
     * Retrieves the device's current location and formats it into a [Loc] object.
     *
     * @param needNewLocation Whether to trigger a new, fresh location fetch.
     * @return A [Loc] object on success, or null on failure.
     */
    private suspend fun getCurrentLoc(needNewLocation: Boolean): Loc? {
        // A null location from the helper stops registration entirely. No fallback to the saved
        // coordinates is attempted.
        val currentLocation = getLocationHelper.getLocation(needNewLocation) ?: return null
        // Each request carries a single location under the fixed id "0001", so every registration
        // describes the same one current-location entry.
        return Loc(
            id = "0001",
            lat = currentLocation.latitude,
            lng = currentLocation.longitude,
            alias = "Current Location"
        )
    }

    /**
     * Registers the device for nearby lightning alerts.
     *
     * @param needFreshLocation Whether to trigger a new, fresh location fetch before registering.
     * @return `true` on successful registration, `false` otherwise.
     */
    override suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean {
        Timber.tag(LOG_TAG).d("Registering for lightning alert. Fresh location required: $needFreshLocation")
        val requestBody = buildRequestBody(needFreshLocation)

        // A null body means no network call is made and false is returned, which callers cannot
        // tell apart from a server-side failure.
        if (requestBody == null) {
            Timber.tag(LOG_TAG).w("Failed to create lightning request body.")
            return false
        }

        return twcService.registerForNearbyLightning(requestBody).also { isSuccess ->
            if (isSuccess) {
                // Index 0 is always present here, because buildRequestBody wraps exactly one
                // settings object whose locs list holds exactly one Loc.
                val registeredLocation = requestBody.pushSettings[0].locs[0]
                Timber.tag(LOG_TAG).d("Successfully registered for lightning alert at location (${registeredLocation.lat}, ${registeredLocation.lng}).")
                // The coordinates are saved only after the server accepts the registration, so a
                // failed call leaves the previous anchor point in place and the next distance
                // check compares against it.
                severeWeatherStore.savedLightningNearbyLatitude = registeredLocation.lat.toString()
                severeWeatherStore.savedLightningNearbyLongitude = registeredLocation.lng.toString()
            } else {
                Timber.tag(LOG_TAG).w("Failed to register for lightning alert.")
            }
        }
    }

    /**
     * Unregisters the device from nearby lightning alerts.
     *
     * @return `true` on successful unregistration, `false` otherwise.
     */
    override suspend fun unregisterForNearbyLightning(): Boolean {
        Timber.tag(LOG_TAG).d("Unregistering from lightning alert.")
        val requestBody = buildUnregisterRequestBody()

        if (requestBody == null) {
            Timber.tag(LOG_TAG).w("Failed to create unregister request body.")
            return false
        }

        // The saved latitude and longitude are not cleared on success, so a later update check
        // still measures distance from the last registered point.
        return twcService.unregisterForNearbyLightning(requestBody).also { isSuccess ->
            if (isSuccess) {
                Timber.tag(LOG_TAG).d("Successfully unregistered from lightning alert.")
            } else {
                Timber.tag(LOG_TAG).w("Failed to unregister from lightning alert.")
            }
        }
    }

    /**
     * Checks if the current device location has changed significantly since the last
     * registration and updates the alert if necessary.
     *
     * @param location The new location to check against the saved location.
     * @return `true` if the update was successful or not needed, `false` if it failed.
     */
    override suspend fun updateLightningAlertRegistrationIfNeeded(location: Location): Boolean {
        Timber.tag(LOG_TAG).d("Handling lightning alert update for location: $location")
        val savedLat = severeWeatherStore.savedLightningNearbyLatitude.toDouble()
        val savedLong = severeWeatherStore.savedLightningNearbyLongitude.toDouble()

        val distance = DistanceCalculator.meterDistanceBetweenPoints(
            latitudeA = savedLat,
            longitudeA = savedLong,
            latitudeB = location.latitude,
            longitudeB = location.longitude
        )
        Timber.tag(LOG_TAG).d("Calculated distance for location update: $distance meters.")
        // Update the registration only if the user has moved a significant distance.
        return if (distance > LIGHTNING_REGISTER_DISTANCE) {
            Timber.tag(LOG_TAG).d("Location update required for lightning alert.")
            // needFreshLocation is false, so the registration may use a cached location rather
            // than the Location passed in. The saved anchor then becomes whatever
            // getLocationHelper returns, which may differ from the location that triggered the
            // update.
            registerForNearbyLightning(needFreshLocation = false)
        } else {
            Timber.tag(LOG_TAG).d("No location update required for lightning alert.")
            // Returning true here means callers cannot distinguish "no re-registration attempted"
            // from "re-registered successfully".
            true // No update needed, which is considered a success.
        }
    }
}
