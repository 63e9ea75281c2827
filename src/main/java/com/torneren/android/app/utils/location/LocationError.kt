/*
 * Classifies why location cannot be used and maps each error to a string resource.
 * checkForErrorInLocationCapabilities runs its checks in a fixed order (permission, disclaimer,
 * Play Services, then location settings) and returns at the first failure, so only one error is
 * reported even when several apply. A Pair(null, null) result means every check passed.
 * getErrorMessageResId turns an error into a message id for display.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.gms.location.LocationRequest
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.android.hub.googleapiutils.TaskResult
import com.elnefen.android.hub.googleapiutils.checkLocationSettingsForRequest
import com.elnefen.android.hub.googleapiutils.hasGooglePlayServices
import torneren.android.feature_common.R

/**
 * Of these values, the check function below produces only NO_PERMISSION,
 * LOCATION_DISCLAIMER_NOT_ACCEPTED, PLAY_SERVICES_NOT_AVAILABLE and LOCATION_NOT_ENABLED.
 */
enum class LocationError {
    LOCATION_DISCLAIMER_NOT_ACCEPTED,
    NO_PERMISSION,
    PLAY_SERVICES_NOT_AVAILABLE,
    LOCATION_NOT_ENABLED,
    FAILED_TO_GET_LOCATION,
    COULD_NOT_GET_LOC_NAME,
    UNKNOWN
}

suspend fun checkForErrorInLocationCapabilities(
    context: Context,
    locationRequest: LocationRequest = LocationRequest.create(),
    locationDisclaimerManager: ILocationDisclaimerManager
): Pair<LocationError?, Throwable?> {
    // Permission is checked first, so a user without permission gets NO_PERMISSION even if the
    // disclaimer is also unaccepted.
    val noPermission = !context.hasLocationPermissions()

    if (noPermission) {
        return Pair(LocationError.NO_PERMISSION, null)
    }

    val disclaimerNotAccepted = !locationDisclaimerManager.hasUserAcceptedDisclaimer
    if (disclaimerNotAccepted) {
        return Pair(LocationError.LOCATION_DISCLAIMER_NOT_ACCEPTED, null)
    }

    val playServicesNotAvailable = !context.hasGooglePlayServices()

    if (playServicesNotAvailable) {
        return Pair(LocationError.PLAY_SERVICES_NOT_AVAILABLE, null)
    }

    return when (val locSettings = context.checkLocationSettingsForRequest(locationRequest)) {
        is TaskResult.Success -> {
            Pair(null, null)
        }
        is TaskResult.Failure -> {
            // Only the settings failure carries a Throwable, the error from the settings task;
            // every other pair has a null second element.
            Pair(LocationError.LOCATION_NOT_ENABLED, locSettings.error)
        }
    }
}

@StringRes
fun getErrorMessageResId(error: LocationError): Int = when (error) {
    LocationError.NO_PERMISSION -> R.string.loc_permission_denied
    LocationError.PLAY_SERVICES_NOT_AVAILABLE -> R.string.play_services_unavail
    LocationError.LOCATION_NOT_ENABLED -> R.string.loc_unavail
    LocationError.FAILED_TO_GET_LOCATION -> R.string.loc_failed
    LocationError.COULD_NOT_GET_LOC_NAME -> R.string.loc_name_failed
    else -> R.string.loc_failed_unknown_error
}
