/*
 * Handles foreground events: when the app goes to the background, it logs this and sets the
 * verifier's shouldKeepChecking back to true. Every other event is ignored.
 */
package net.sydalor.android.background

import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

suspend inline fun backgroundResetLambda(verifier: StoreRatingsPopupVerifier, it: ForegroundEvent) {
    if (it is ForegroundEvent.AppBackgrounded) {
        Timber.tag(verifier.LOG_TAG).d("App transitioned to background, resetting shouldKeepChecking flag")
        verifier.shouldKeepChecking = true
    }
}
