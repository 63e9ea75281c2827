/*
 * Registers and unregisters this device for storm-approaching and nearby-lightning push alerts
 * through TwcService, with each public call moved onto the background dispatcher. A public call
 * first builds a request body from the Braze push token, the Firebase installation id and a site
 * code string resource. Registration also needs alert settings from the app config and a device
 * location. If any of these is missing, the builder returns null and the call returns false
 * without a service request. After a successful registration the registered coordinates are saved
 * in SevereWeatherStore, while location-change updates and zip lookups go straight to other
 * injected helpers.
 */
package com.torneren.android.app.utils

import android.location.Location
import com.braze.Braze
import com.google.firebase.installations.FirebaseInstallations
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.twcapi.TwcService
import com.elnefen.android.hub.twcapi.data.entity.LightningPushSettings
import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.Loc
import com.elnefen.android.hub.twcapi.data.entity.StormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningPushSettings
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody
import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_severe_weather.SevereWeatherStore
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.ZipResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * As a Kotlin object this is a process-wide singleton, and each injected property below is
 * resolved from Koin on first use, so Koin must be started before any method here runs.
 */
object TwcUtils : TwcAlertManager, KoinComponent {
  private val dispatchers: CoroutineDispatcherProvider by inject()
  private val appConfigManager: AppConfigManager by inject()

  private val twcService: TwcService by inject()
  private val severeWeatherStore: SevereWeatherStore by inject()
  private val braze: Braze by inject()
  private val fusedLocationHelper: FusedLocationApiHelper by inject()
  private val stormAlertManager: StormAlertManagerInterface by inject()
  private val lightningAlertManager: LightningAlertManagerInterface by inject()
  private val zipGetter: IZipGetter by inject()

  /**
   * A getter rather than a stored value, so each request reads the current Braze token; a null
   * token makes every request builder below return null.
   */
  private val registeredPushToken get() = braze.registeredPushToken

  override suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean =
    withContext(dispatchers.bg) {
      Timber.tag(this@TwcUtils.LOG_TAG).d("registerForStormApproaching")

      // A null body short-circuits to false, otherwise the service's own Boolean is returned
      // unchanged; also only adds the side effect of saving coordinates on success.
      getRegisterStormRequestBody(needFreshLocation)?.let { requestBody ->
        twcService.registerForStormApproaching(requestBody).also { wasSuccessful ->
          if (wasSuccessful) {
            // The cast and both zero indexes hold because getRegisterStormRequestBody always wraps
            // exactly one StormPushSettings holding exactly one Loc, so this is the location just
            // registered.
            val loc = (requestBody.pushSettings[0] as StormPushSettings).locs[0]
            severeWeatherStore.savedStormApproachingLatitude = loc.lat.toString()
            severeWeatherStore.savedStormApproachingLongitude = loc.lng.toString()
          }
        }
      } ?: false
    }

  override suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean =
    withContext(dispatchers.bg) {
      Timber.tag(this@TwcUtils.LOG_TAG).d("registerForNearbyLightning")

      getRegisterLightningRequestBody(needFreshLocation)?.let { requestBody ->
        twcService.registerForNearbyLightning(requestBody).also { wasSuccessful ->
          if (wasSuccessful) {
            // Same reasoning as the storm case: getRegisterLightningRequestBody always builds one
            // LightningPushSettings with one Loc.
            val loc = (requestBody.pushSettings[0] as LightningPushSettings).locs[0]
            severeWeatherStore.savedLightningNearbyLatitude = loc.lat.toString()
            severeWeatherStore.savedLightningNearbyLongitude = loc.lng.toString()
          }
        }
      } ?: false
    }

  override suspend fun unregisterForStormApproaching(): Boolean =
    withContext(dispatchers.bg) {
      Timber.tag(this@TwcUtils.LOG_TAG).d("unregisterForStormApproaching")

      // Unregistering needs only the token and Firebase id, so no location or app config is read
      // here, and the saved coordinates are not touched.
      getUnregisterStormRequestBody()?.let { requestBody ->
        twcService.unregisterForStormApproaching(requestBody)
      } ?: false
    }

  override suspend fun unregisterForNearbyLightning(): Boolean =
    withContext(dispatchers.bg) {
      Timber.tag(this@TwcUtils.LOG_TAG).d("unregisterForNearbyLightning")

      getUnregisterLightningRequestBody()?.let { requestBody ->
        twcService.unregisterForNearbyLightning(requestBody)
      } ?: false
    }

  // The location updates and the zip lookup are those of the bound managers and zip getter.
  override suspend fun updateStormAlertRegistrationIfNeeded(location: Location): Boolean =
    stormAlertManager.updateStormAlertRegistrationIfNeeded(location)

  override suspend fun updateLightningAlertRegistrationIfNeeded(location: Location): Boolean =
    lightningAlertManager.updateLightningAlertRegistrationIfNeeded(location)

  /**
   * Any result other than ZipResult.Ok becomes null, so callers cannot tell one failure kind from
   * another.
   */
  override suspend fun getZipForLocation(location: Location): String? =
    (zipGetter.getZipForLocation(location) as? ZipResult.Ok)?.zip

  private suspend fun getRegisterStormRequestBody(needFreshLocation: Boolean): StormRequestBody? {
    // The token is checked first, so with no token no Firebase id or location lookup is attempted
    // at all.
    val registeredPushToken = registeredPushToken ?: return null

    val siteCode = Application.INSTANCE.getString(R.string.twc_sitecode)

    val firebaseId = getFirebaseId() ?: return null
    // Push settings come last because they may trigger a location fetch, the slowest input.
    val pushSettings = getStormPushSettings(needFreshLocation) ?: return null

    return StormRequestBody(
      siteCode,
      firebaseId,
      registeredPushToken,
      pushSettings = arrayListOf(pushSettings)
    )
  }

  private suspend fun getUnregisterStormRequestBody(): UnregisterStormRequestBody? {
    val registeredPushToken = registeredPushToken ?: return null

    // Unlike the register builders, this unregister builder fetches the Firebase id before reading
    // the site code; the order has no effect on the result.
    val firebaseId = getFirebaseId() ?: return null
    val siteCode = Application.INSTANCE.getString(R.string.twc_sitecode)
    val unregisterStormPushSettings = getUnregisterStormPushSettings()

    return UnregisterStormRequestBody(
      siteCode,
      firebaseId,
      registeredPushToken,
      pushSettings = arrayListOf(unregisterStormPushSettings)
    )
  }

  private suspend fun getRegisterLightningRequestBody(needFreshLocation: Boolean): LightningRequestBody? {
    val registeredPushToken = registeredPushToken ?: return null

    val firebaseId = getFirebaseId() ?: return null
    val siteCode = Application.INSTANCE.getString(R.string.twc_sitecode)
    val pushSettings = getLightningPushSettings(needFreshLocation) ?: return null

    return LightningRequestBody(
      siteCode,
      firebaseId,
      registeredPushToken,
      pushSettings = arrayListOf(pushSettings)
    )
  }

  private suspend fun getUnregisterLightningRequestBody(): UnregisterLightningRequestBody? {
    val registeredPushToken = registeredPushToken ?: return null

    val firebaseId = getFirebaseId() ?: return null
    val siteCode = Application.INSTANCE.getString(R.string.twc_sitecode)
    val unregisterLightningPushSettings = getUnregisterLightningPushSettings()

    return UnregisterLightningRequestBody(
      siteCode,
      firebaseId,
      registeredPushToken,
      pushSettings = arrayListOf(unregisterLightningPushSettings)
    )
  }

  private suspend fun getStormPushSettings(needFreshLocation: Boolean): StormPushSettings? {
    val appConfig = appConfigManager.appConfig
    // Both values must be present. For example, freq set but maxStartTime missing still fetches
    // the location below and then returns null.
    val freq = appConfig?.alerts_ibm_config?.stormAlert?.freq
    val maxStartTime = appConfig?.alerts_ibm_config?.stormAlert?.maxStartTime

    val locObject = getLocObject(needFreshLocation)

    return if (freq == null || maxStartTime == null || locObject == null) {
      null
    } else {
      // The unregister settings pass the same 8, so changing it here without changing
      // getUnregisterStormPushSettings would make the two requests differ.
      StormPushSettings(8, freq, maxStartTime, arrayListOf(locObject))
    }
  }

  private fun getUnregisterStormPushSettings(): UnregisterStormPushSettings =
    UnregisterStormPushSettings(8)

  private suspend fun getLightningPushSettings(needFreshLocation: Boolean): LightningPushSettings? {
    val appConfig = appConfigManager.appConfig
    // As with storms, the location is fetched even when either config value turns out to be null.
    val maxRange = appConfig?.alerts_ibm_config?.lightningAlert?.maxRange
    val subTypes = appConfig?.alerts_ibm_config?.lightningAlert?.subTypes

    val locObject = getLocObject(needFreshLocation)

    return if (maxRange == null || subTypes == null || locObject == null) {
      null
    } else {
      // Kept in step with the 3 passed by getUnregisterLightningPushSettings.
      LightningPushSettings(3, maxRange, subTypes, arrayListOf(locObject))
    }
  }

  private fun getUnregisterLightningPushSettings(): UnregisterLightningPushSettings =
    UnregisterLightningPushSettings(3)

  private suspend fun getLocObject(needFreshLocation: Boolean): Loc? {
    val location = getLocation(needFreshLocation) ?: return null
    // Every registration sends one location with this fixed id and label; only the coordinates
    // vary.
    return Loc("0001", location.latitude, location.longitude, "My Location")
  }

  /**
   * needFreshLocation is passed through unchanged; what fresh means is decided by
   * FusedLocationApiHelper.
   */
  private suspend fun getLocation(needFreshLocation: Boolean): Location? =
    fusedLocationHelper.getLocation(needFreshLocation)

  private suspend fun getFirebaseId(): String? {
    try {
      // await suspends until the installation-id task finishes and throws if the task fails or is
      // cancelled.
      return FirebaseInstallations.getInstance().id.await()
    } catch (e: Exception) {
      // Any exception is logged and turned into null, so callers treat a failed id lookup the same
      // as a missing push token.
      Timber.tag(LOG_TAG).e(e, "Could not get FirebaseInstallations id")
    }

    return null
  }
}
