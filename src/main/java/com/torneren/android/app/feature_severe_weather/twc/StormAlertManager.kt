/*
 * Registers and unregisters this device for storm-approaching push alerts through TwcService, and
 * re-registers when the device has moved far enough. A registration body is built from the Braze
 * push token, the Firebase installation ID and push settings taken from app config plus the
 * current location. If any piece is missing, the call returns false without a network request.
 * After a successful registration the coordinates that were sent are saved in SevereWeatherStore,
 * and updateStormAlertRegistrationIfNeeded later reads them back to measure how far a new location
 * is from them.
 */
package com.torneren.android.app.feature_severe_weather.twc

import android.location.Location
import com.braze.Braze
import com.google.firebase.installations.FirebaseInstallations
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as hubLogTag
import com.elnefen.android.hub.twcapi.TwcService
import com.elnefen.android.hub.twcapi.data.entity.Loc
import com.elnefen.android.hub.twcapi.data.entity.StormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody
import com.torneren.android.app.application.DistanceCalculator
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.GetLocationHelper
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * siteCode is passed unchanged into every register and unregister body.
 */
class StormAlertManager(
    private val siteCode: String,
    private val braze: Braze,
    private val twcService: TwcService,
    private val severeWeatherStore: SevereWeatherStore,
    private val appConfigManager: AppConfigManager,
    private val getLocationHelper: GetLocationHelper,
) : StormAlertManagerInterface {

    /**
     * All three inputs are fetched before any check, so the installation-ID lookup and location
     * request still run when the push token is already null; the checks run in the order token,
     * ID, settings, and the first missing one decides the logged reason.
     */
    private suspend fun buildStormRequestBody(requiresFreshLocation: Boolean): StormRequestBody? {
        val pushToken = braze.registeredPushToken
        val deviceId = fetchFirebaseInstallationId()
        val pushSettings = buildStormPushSettings(requiresFreshLocation)

        if (pushToken == null) {
            Timber.tag(LOG_TAG).w("Failed to create StormRequestBody: Push token is null.")
            return null
        }
        if (deviceId == null) {
            Timber.tag(LOG_TAG).w("Failed to create StormRequestBody: Device ID is null.")
            return null
        }
        if (pushSettings == null) {
            Timber.tag(LOG_TAG).w("Failed to create StormRequestBody: Storm push settings are null.")
            return null
        }

        // The push token goes into the address field, and the settings list holds exactly one
        // entry, which registerForStormApproaching relies on when it reads element 0.
        return StormRequestBody(
            siteCode = siteCode,
            deviceId = deviceId,
            address = pushToken,
            pushSettings = arrayListOf(pushSettings)
        )
    }

    private suspend fun buildUnregisterRequestBody(
    ): UnregisterStormRequestBody? {
        val pushToken = braze.registeredPushToken
        val deviceId = fetchFirebaseInstallationId()

        if (pushToken == null || deviceId == null) {
            Timber.tag(LOG_TAG).w("Failed to create UnregisterStormRequestBody: Missing push token or device ID.")
            return null
        }

        // Uses the same type value, 8, that buildStormPushSettings sets when registering.
        val pushSettings = UnregisterStormPushSettings(8)
        return UnregisterStormRequestBody(
            siteCode = siteCode,
            deviceId = deviceId,
            address = pushToken,
            pushSettings = arrayListOf(pushSettings)
        )
    }

    /**
     * Suspends on the Firebase task; any exception, including one thrown by await on a failed
     * task, is logged and turned into null, so callers treat it like a missing ID.
     */
    private suspend fun fetchFirebaseInstallationId(): String? {
        return try {
            FirebaseInstallations.getInstance().id.await()
        } catch (e: Exception) {
            Timber.tag(hubLogTag).e(e, "Could not retrieve Firebase installation ID.")
            null
        }
    }

    /**
     * Returns null when the helper gives no location; otherwise it wraps the location in a single
     * Loc with a fixed id and alias, so every registration sends the same location identity.
     */
    private suspend fun getCurrentLocation(requiresFreshLocation: Boolean): Loc? {
        val location =
            getLocationHelper.getLocation(needFreshLocation = requiresFreshLocation) ?: return null

        return Loc(
            id = "0001",
            lat = location.latitude,
            lng = location.longitude,
            alias = "Current Location"
        )
    }

    /**
     * The current location is requested even when config is missing; null results if the config or
     * stormAlert is absent, if freq or maxStartTime is unset, or if no location is available.
     */
    private suspend fun buildStormPushSettings(requiresFreshLocation: Boolean): StormPushSettings? {
        val appConfig = appConfigManager.appConfig
        val stormAlert = appConfig?.alerts_ibm_config?.stormAlert
        val freq = stormAlert?.freq
        val maxStartTime = stormAlert?.maxStartTime
        val currentLocation = getCurrentLocation(requiresFreshLocation)

        return if (freq != null && maxStartTime != null && currentLocation != null) {
            StormPushSettings(
                type = 8,
                freq = freq,
                maxStartTime = maxStartTime,
                locs = arrayListOf(currentLocation)
            )
        } else {
            null
        }
    }

    /**
     * Returns false when the body cannot be built; otherwise it returns the service's own result.
     */
    override suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean {
        Timber.tag(LOG_TAG).d("Registering for storm alert. Fresh location required: $needFreshLocation")

        val stormRequestBody = buildStormRequestBody(needFreshLocation)
        if (stormRequestBody == null) {
            Timber.tag(LOG_TAG)
                .w("Failed to create storm request body.")
            return false
        }
        val success = twcService.registerForStormApproaching(stormRequestBody)

        if (success) {
            // Index 0 exists in both lists because buildStormRequestBody always builds one
            // settings entry holding one location.
            val loc = stormRequestBody.pushSettings[0].locs[0]
            Timber.tag(LOG_TAG).d("Successfully registered for storm alert at location (${loc.lat}, ${loc.lng}).")
            severeWeatherStore.savedStormApproachingLatitude = loc.lat.toString()
            severeWeatherStore.savedStormApproachingLongitude = loc.lng.toString()
        } else {
            Timber.tag(LOG_TAG).w("Failed to register for storm alert.")
        }
        return success
    }

    /**
     * Unlike registration, this needs neither config nor location, only the push token and
     * installation ID.
     */
    override suspend fun unregisterForStormApproaching(): Boolean {
        Timber.tag(LOG_TAG).d("Unregistering from storm alert.")
        val unregisterStormRequestBody = buildUnregisterRequestBody()

        if (unregisterStormRequestBody == null) {
            Timber.tag(LOG_TAG).w("Failed to create unregister request body.")
            return false
        }

        val success = twcService.unregisterForStormApproaching(unregisterStormRequestBody)

        if (success) {
            Timber.tag(LOG_TAG).d("Successfully unregistered from storm alert.")
        } else {
            Timber.tag(LOG_TAG).w("Failed to unregister from storm alert.")
        }
        return success
    }

    override suspend fun updateStormAlertRegistrationIfNeeded(location: Location): Boolean {
        Timber.tag(LOG_TAG).d("Handling storm alert update for location: $location")
        val lastLatitude = severeWeatherStore.savedStormApproachingLatitude.toDouble()
        val lastLongitude = severeWeatherStore.savedStormApproachingLongitude.toDouble()
        val distance = DistanceCalculator.meterDistanceBetweenPoints(
            lastLatitude,
            lastLongitude,
            location.latitude,
            location.longitude
        )

        Timber.tag(LOG_TAG)
            .d("Calculated distance for location update: $distance meters.")
        // Example: a point 1,200 m from the saved one gives 1200 > 800, so the device
        // re-registers; exactly 800 m does not trigger an update.
        val thresholdDistanceInMeters = 800
        return if (distance > thresholdDistanceInMeters) {
            Timber.tag(LOG_TAG).d("Location update required for storm alert.")
            // The passed location is used only for the distance check; re-registration asks the
            // helper for a location with needFreshLocation = false, and that location is what gets
            // sent and saved on success.
            registerForStormApproaching(needFreshLocation = false)
        } else {
            Timber.tag(LOG_TAG).d("No location update required for storm alert.")
            // Here true means no update was needed, not that a request was made.
            true
        }
    }
}
