/*
 * Failure listener for the Play Store review tasks that only logs. Kind 0 logs a warning without
 * the exception, and any other kind logs an error that includes it.
 */
package net.sydalor.android.background

import com.google.android.gms.tasks.OnFailureListener
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class ReviewFailureListener(val verifier: StoreRatingsPopupVerifier, val kind: Int): OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> Timber.tag(verifier.LOG_TAG).w(null as Throwable?, "Could not get the PlayStore ReviewInfo object.")
            else -> Timber.tag(verifier.LOG_TAG).e(e, "Could not launch the PlayStore review flow.")
        }

    }
}
