/*
 * On an app-foregrounded event, this logs and lets the tracker refresh the active zip; it ignores
 * every other event.
 */
package net.sydalor.android.location3

import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.ActiveZipTracker
import timber.log.Timber

suspend fun ForegroundZipLambda(tracker: ActiveZipTracker, event: ForegroundEvent) {
    if (event is ForegroundEvent.AppForegrounded) {
        Timber.tag(tracker.LOG_TAG).d("App transitioned to foreground, updating location zip")
        tracker.onAppForegrounded()
    }
}
