/*
 * Sets the manager's shouldCheckDisclaimer flag to true when the event is AppBackgrounded and
 * ignores every other ForegroundEvent. The handler never sets the flag back to false, so each
 * backgrounding only re-arms the check.
 */
package net.sydalor.android.location3

import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import timber.log.Timber

class ForegroundEventHandler(private val manager: LocationDisclaimerManager) {
    suspend operator fun invoke(event: ForegroundEvent) {
        if (event is ForegroundEvent.AppBackgrounded) {
            // App moved to background, enable checking for next foreground
            Timber.tag(manager.LOG_TAG)
            Timber.d("App transitioned to background, resetting shouldKeepChecking flag")
            manager.shouldCheckDisclaimer = true
        }
    }
}
