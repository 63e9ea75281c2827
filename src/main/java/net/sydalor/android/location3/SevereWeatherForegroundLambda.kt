/*
 * Prepares location for severe weather work. It checks location capabilities against a
 * balanced-power request, and only when no error is found does it store the last known location
 * and ask for updates.
 */
package net.sydalor.android.location3

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.googleapiutils.getLastKnownLocationOrNull
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.checkForErrorInLocationCapabilities
import timber.log.Timber

suspend fun SevereWeatherForegroundLambda(helper: FusedLocationApiHelper) {
    val context = helper.appContext
    // The request uses a 1_000 ms interval and exists only for this check; only the first element
    // of the returned pair is used.
    val capabilityError =
        checkForErrorInLocationCapabilities(
            context,
            LocationRequest.Builder(1_000)
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .build(),
            helper.locationDisclaimerManager).first
    // On an error it only logs, so no location is read and no updates are requested.
    if (capabilityError != null) {
        Timber.tag(helper.LOG_TAG)
            .i("Severe weather foreground: Location Capability error: $capabilityError")
    } else {
        val provider = helper.fusedLocationProvider
        // This is stored before requestUpdates, so lastLocation holds a value, or null, before new
        // updates begin.
        helper.lastLocation = provider.getLastKnownLocationOrNull(1_000)
        helper.requestUpdates()
    }
}
