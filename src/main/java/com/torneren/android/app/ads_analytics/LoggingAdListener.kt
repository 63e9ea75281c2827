/*
 * Logs each Google Mobile Ads lifecycle callback through Timber, at verbose level for load, open
 * and close and at warning level for load failures, with an optional ad name as prefix; the class
 * is open so subclasses can override callbacks.
 */
package com.torneren.android.app.ads_analytics

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

open class LoggingAdListener @JvmOverloads constructor(
    val adName: String = "",
) : AdListener() {
    /**
     * A blank name gives an empty prefix, so messages start with a space; adName "top" gives "top
     * -> onAdLoaded".
     */
    private val logPrefix: String get() = if (adName.isBlank()) "" else "$adName ->"

    override fun onAdClosed() {
        Timber.tag(LOG_TAG).v(logPrefix + " onAdClosed")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only four known error codes get readable text; any other code logs "No reason match".
        Timber.tag(LOG_TAG).w("$logPrefix onAdFailedToLoad: ${when (error.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid request"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
            AdRequest.ERROR_CODE_NO_FILL -> "No fill"
            else -> "No reason match"
        }}")
    }

    override fun onAdLoaded() { Timber.tag(LOG_TAG).v(logPrefix + " onAdLoaded") }

    override fun onAdOpened() {
        Timber.tag(LOG_TAG).v(logPrefix + " onAdOpened")
    }
}
