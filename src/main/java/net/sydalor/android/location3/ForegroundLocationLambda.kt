/*
 * Reacts to the app moving between foreground and background. On foreground it logs, starts
 * location updates if possible and passes the current location to the follow-me manager. On
 * background it logs and disconnects.
 */
package net.sydalor.android.location3

import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import timber.log.Timber

suspend fun ForegroundLocationLambda(helper: FusedLocationApiHelper, event: ForegroundEvent) {
    // Any other event kind reaches the else branch and does nothing.
    when (event) {
        is ForegroundEvent.AppForegrounded -> {
            Timber
                .tag(helper.LOG_TAG)
                .d("App transitioned to foreground, starting location updates")
            helper.startUpdatesIfPossible()
            // This runs after startUpdatesIfPossible, so it sends whatever currentLocation holds
            // at that moment.
            helper.brazeFollowMeManager.sendUserGeoHashToBraze(helper.currentLocation)
        }

        is ForegroundEvent.AppBackgrounded -> {
            Timber
                .tag(helper.LOG_TAG)
                .d("App transitioned to background, disconnecting location updates")
            helper.disconnect()
        }

        else -> Unit
    }
}
