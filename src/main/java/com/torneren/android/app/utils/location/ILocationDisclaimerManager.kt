package com.torneren.android.app.utils.location

/**
 * This interface describes Location Disclaimer Manager.
 * It can be used to check if user has latest version of Location Disclaimer.
 */
interface ILocationDisclaimerManager {
    /**
     * this property indicates if the user has accepted the latest updated version of location disclaimer
     */
    val hasUserAcceptedDisclaimer: Boolean

    /**
     * Begin monitoring app context and config
     */
    fun startMonitoring()

    /**
     * stop monitoring app context and config
     */
    fun stopMonitoring()

    /**
     * should be called when user agrees to location disclaimer with current disclaimer version
     * @param version version of location disclaimer for which user has agreed
     */
    fun onUserAcceptedLocationDisclaimer(version: Int)
}
