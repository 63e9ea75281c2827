/*
 * Builds the key-value targeting that ad requests carry. A subclass holds the ad slot's sizes,
 * position, page type and optional content id. addCustomParams takes a request builder and
 * optional network extras, such as the map makeNetworkExtrasMapFrom builds from an Amazon bid. It
 * passes them through populateCustomTargetingParams, which merges them with location, page
 * metadata, privacy and ad-id values. The host activity is held weakly, and the location helper,
 * privacy repository and ad service are injected through Koin.
 */
package com.torneren.android.app.ads_analytics

import android.annotation.SuppressLint
import android.location.Location
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.kotlinextensions.executeIfVisible
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Base class for providing Ad Loading implementations
 */
abstract class AdLoaderBase(activity: HTVActivity,
                            val adSizes: Array<AdSize>,
                            val providedMeta: Meta? = null,
                            val pos: String,
                            val pgType: String,
                            var coid: String? = null) : KoinComponent {

    /**
     * get() returns null once the activity has been garbage collected, so each use goes through a
     * null-aware call or executeIfVisible.
     */
    private val activityReference: WeakReference<HTVActivity?>

    private val fusedLocationApiHelper by inject<FusedLocationApiHelper>()
    private val ccpaRepository by inject<CCPARepository>()
    private val adService by inject<IAdService>()

    /**
     * Initialization
     */
    init {
        activityReference = WeakReference(activity)
    }

    /**
     * Metadata given to the constructor wins; otherwise the host activity's meta is used. With
     * neither, the result is null, which drops the page, sect, sub and clc params.
     */
    private fun resolveMeta(): Meta? {
        return providedMeta ?: activityReference.get()?.meta
    }

    /**
     * Adds key value pair custom params to the ad request
     */
    fun addCustomParams(adRequestBuilder: AdManagerAdRequest.Builder, networkExtras: Map<String, String>?): AdManagerAdRequest.Builder {

        // populate params
        activityReference.executeIfVisible { host ->
            populateCustomTargetingParams(host, fusedLocationApiHelper.currentLocation, networkExtras ?: emptyMap())
                    .forEach {
                        // Keys are added in the merged map's order; if executeIfVisible does not
                        // run the block, no targeting is added at all.
                        adRequestBuilder.addCustomTargeting(it.key, it.value)
                    }
        }

        // The same builder is returned whether or not targeting was added, so calls can be
        // chained.
        return adRequestBuilder
    }

    /**
     * Utility for converting the amazon network extras into a map for ad request
     */
    @SuppressLint("VisibleForTests")
    fun makeNetworkExtrasMapFrom(dtbAdResponse: DTBAdResponse): Map<String, String> {
        // Puts the bid id, host and price points under the amzn_b, amzn_h and amznslots keys;
        // passing this map as networkExtras to addCustomParams sends them with the request.
        return mapOf(
                "amzn_b" to dtbAdResponse.bidId,
                "amzn_h" to dtbAdResponse.host,
                "amznslots" to dtbAdResponse.defaultPricePoints
        )
    }

    /**
     * Utility for populating the common params
     */
    fun populateCustomTargetingParams(activity: HTVActivity, currentLocation: Location?, existingParams: Map<String, String>): Map<String, String> {
        // dp is always sent, as 1 when the user opted out of sale and 0 otherwise.
        val dpValue = if (ccpaRepository.hasUserOptedOutOfSale()) "1" else "0"

        val adParams = mutableMapOf<String, String>()
        // Existing params go in first, so a common param with the same key and a non-blank value
        // replaces them; for example an extra pos=x becomes pos=top when pos is top.
        adParams.putAll(existingParams)

        // the ad id is left out when the user limited ad tracking
        val allCustomParams = mapOf(
                "pos" to pos,
                "tool" to pgType,
                "viewport" to "app",
                "site" to adService.getArgSite(activity),
                "latitude" to (currentLocation?.latitude?.toString() ?: "0"),
                "longitude" to (currentLocation?.longitude?.toString() ?: "0"),
                "accuracy" to (currentLocation?.accuracy?.toString() ?: "0"),
                "artid" to coid,
                "page" to resolveMeta()?.collection,
                "sect" to resolveMeta()?.section,
                "sub" to resolveMeta()?.subsection,
                "clc" to resolveMeta()?.all_collections,
                "dp" to dpValue,
                "AdID" to (if (adService.isLimitAdTrackingEnabled) null else adService.adId)
        )

        // Null or blank values are skipped, so a missing coid or meta field leaves its key out,
        // while a missing location still sends 0 for latitude, longitude and accuracy.
        allCustomParams.forEach { (key, value) ->

            // do not add params with invalid values
            if (!value.isNullOrBlank()) {
                adParams[key] = value
            }
        }

        // only add rdp if the user opted out of sale
        if (ccpaRepository.hasUserOptedOutOfSale()) {
            Timber.tag(LOG_TAG).d("appending rdp=1")
            adParams.put("rdp", "1")
        }

        // only add gpp if it is present
        val gppValue = ccpaRepository.IABGppHDRGppString
        // A blank GPP string adds nothing; a non-blank one replaces any gpp entry that came in
        // with existingParams.
        if (gppValue.isNotBlank()) {
            adParams.put("gpp", gppValue)
            Timber.tag(LOG_TAG).d("Google IMA: Adding GPP string: $gppValue")
        }

        // Returns a new mutable map; existingParams itself is left unchanged.
        return adParams
    }
}
