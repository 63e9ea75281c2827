package net.sydalor.sdk

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType

/**
 * The Section Adapter is how you receive data after specific events in a section
 */
interface NtvSectionAdapter {
    /**
     * Called when a request for an ad returns successfully
     * @param didGetFill Set to true if an ad was received, false otherwise
     * @param inSection Section ID used to identify the ad request
     */
    fun didReceiveAd(didGetFill: Boolean, inSection: String): Unit

    /**
     * Called when a request for an ad fails
     * @param inSection Section ID used to identify the ad request
     */
    fun didFailAd(
        inSection: String,
        atLocation: Int?,
        inView: View?,
        container: ViewGroup?,
        error: Throwable?
    )

    /**
     * Called when a request places an ad
     * @param adData Instance of NtvAdData used in the ad placement
     */
    fun didPlaceAdInView(
        view: View,
        adData: NtvAdData,
        injectable: NtvInjectable,
        atLocation: Int,
        inSection: String,
        container: ViewGroup
    )

    /**
     * Used to control the landing page behavior.
     * @param landingPageIntent Intent for the landing page to display
     */
    fun needsDisplayLandingPage(
        landingPageIntent: Intent,
        inSection: String,
        container: ViewGroup
    ): Unit

    /**
     * Called to open an external click-out URL; as with the landing page callback, the section and
     * container identify where the click happened.
     */
    fun needsDisplayClickOutURL(
        url: String,
        inSection: String,
        container: ViewGroup
    ): Unit

    /**
     * Fires when an ad is bound to a list location, before it is placed; didPlaceAdInView later
     * reports the actual view and injectable.
     */
    fun didAssignAdToLocation(
        location: Int,
        adData: NtvAdData,
        inSection: String,
        container: ViewGroup
    ): Unit

    // register class for templates
    fun <T : NtvInjectable?> registerInjectableClassForTemplateType(
        injectableType: NtvInjectableType,
        atLocation: Int?,
        inSection: String?
    ): Class<T>?
}
