/*
 * Fetches an Amazon bid for the loader's ad sizes and then loads the given Ad Manager view through
 * the loader, whether or not a bid arrives. On success, the request builder and network extras
 * come from the bid response. On failure, the view gets a bare builder and no extras. The loader
 * supplies the sizes, the slot provider, and the CCPA and consent objects, and it performs the
 * actual load.
 */
package net.sydalor.android.ads2

import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.ads_analytics.AdLoaderAmazon
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.fetchAmazonBiddingParams
import com.torneren.android.app.utils.mapAdSizesToDTBAdSizes
import timber.log.Timber

object AdManagerAmazonBidLoader {

    suspend fun load(
        activity: HTVActivity,
        adLoader: AdLoaderAmazon,
        publisherAdView: AdManagerAdView,
    ) {
        // The sizes are first mapped to DTB sizes using the activity and the slot provider; the
        // fetch result is then handled by the onSuccess and onFailure blocks below.
        fetchAmazonBiddingParams(
            mapAdSizesToDTBAdSizes(activity, adLoader.adSizes, adLoader.amazonSlotProvider),
            adLoader.ccpaRepository,
            adLoader.consentUtils
        )
            .onSuccess { dtbAdResponse ->
                Timber.tag(adLoader.LOG_TAG)
                    .d("Successfully got Amazon's bidding info. Loading PublisherAdView with params.")
                // The !! throws a NullPointerException if DTBAdUtil returns no builder, and
                // nothing in this method catches it.
                adLoader.loadPublisherAdView(
                    publisherAdView,
                    DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)!!,
                    adLoader.makeNetworkExtrasMapFrom(dtbAdResponse)
                )
            }.onFailure { exception ->
                Timber.tag(adLoader.LOG_TAG).w(
                    exception,
                    "Could not get Amazon's bidding info. Loading PublisherAdView without params."
                )
                // Without a bid, the view still loads, with an empty request builder and an empty
                // extras map.
                adLoader.loadPublisherAdView(
                    publisherAdView,
                    AdManagerAdRequest.Builder(),
                    emptyMap()
                )
            }
    }
}
