/*
 * Fetches bidding key-values for a video preroll. It builds one video ad size from the resource
 * dimensions and slot, then passes it with the CCPA and consent sources to the shared bidding
 * fetch. It returns either the failure or a map of strings.
 */
package com.torneren.android.app.videoplayer

import android.content.Context
import com.amazon.device.ads.DTBAdSize
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.torneren.android.app.R
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.utils.fetchAmazonBiddingParams

class AmazonPrerollParamsFetcher(
    private val context: Context,
    private val ccpaRepository: CCPARepository,
    private val consentUtils: ConsentUtils,
) {

    suspend fun fetch(): Either<Throwable, Map<String, String>> {
        val amazonWidth = context.resources.getInteger(R.integer.amazon_dtb_video_width)
        val amazonHeight = context.resources.getInteger(R.integer.amazon_dtb_video_height)

        // A one-element list is turned into an array because the fetch takes an array of sizes.
        val dtbAdSizes = listOf<DTBAdSize>(
            DTBAdSize.DTBVideo(
                amazonWidth,
                amazonHeight,
                context.getString(R.string.amazon_slot_video)
            )
        ).toTypedArray()

        val result = fetchAmazonBiddingParams(
            dtbAdSizes,
            ccpaRepository,
            consentUtils,
        )

        // The bid's video key-values become the preroll tag's cust params.
        return result.map { response -> response.defaultVideoAdsRequestCustomParams }
    }
}
