/*
 * Fetches an Amazon bid for the loader's ad sizes and then lets the OpenWrap banner continue its
 * load, whether or not a bid arrives. On success, the bid's default display custom params go into
 * customParams under "A9 TAM" and the network extras go into targetingParams. These are the
 * reverse field roles of OpenWrapAdaptiveBidLoader. On failure, the load proceeds without touching
 * either field.
 */
package net.sydalor.android.ads2

import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.ads_analytics.AdLoaderOpenWrapAmazon
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.fetchAmazonBiddingParams
import com.torneren.android.app.utils.mapAdSizesToDTBAdSizes
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import timber.log.Timber

object OpenWrapAmazonBidLoader {

    suspend fun load(
        activity: HTVActivity,
        adLoader: AdLoaderOpenWrapAmazon,
        bannerView: POBBannerView,
    ) {
        fetchAmazonBiddingParams(
            mapAdSizesToDTBAdSizes(activity, adLoader.adSizes, adLoader.amazonSlotProvider),
            adLoader.ccpaRepository,
            adLoader.consentUtils
        )
            .onSuccess { dtbAdResponse ->
                Timber.tag(adLoader.LOG_TAG)
                    .d("Openwrap got Amazon's bidding info. Loading AdView with params.")
                // A fresh map replaces customParams, so entries from any earlier value are
                // dropped.
                adLoader.customParams = HashMap<String, Map<String, List<String>>>().apply {
                    put("A9 TAM", dtbAdResponse.defaultDisplayAdsRequestCustomParams)
                }
                adLoader.targetingParams = adLoader.makeNetworkExtrasMapFrom(dtbAdResponse)
                // This is called only after both fields are assigned.
                bannerView.proceedToLoadAd()
            }.onFailure { exception ->
                Timber.tag(adLoader.LOG_TAG).w(
                    exception,
                    "Could not get Amazon's bidding info. Loading AdView without params."
                )
                // Neither field is cleared here, so each keeps whatever value it held before this
                // call.
                bannerView.proceedToLoadAd()
            }
    }
}
