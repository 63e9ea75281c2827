/*
 * Fetches Amazon header-bidding parameters for Google Ad Manager slots and converts Google ad
 * sizes into Amazon slot sizes. Callers map AdSizes with mapAdSizesToDTBAdSizes, then pass the
 * result to fetchAmazonBiddingParams. That function stamps the CCPA privacy string on each size,
 * builds the request and suspends on the callback-based load through fetchBiddingInfo. Exceptions
 * come back as Either.Left instead of being thrown.
 */
package com.torneren.android.app.utils

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdSize
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG as hubLogTag
import com.torneren.android.app.ads_analytics.AmazonSlotProvider
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

typealias BiddingParamsResult = Either<Throwable, DTBAdResponse>

suspend fun fetchAmazonBiddingParams(
    dtbAdSizes: Array<DTBAdSize>,
    ccpaRepository: CCPARepository,
    consentUtils: ConsentUtils
): BiddingParamsResult {
    return try {
        // An empty size array is rejected as Left before any consent lookup or network request
        // happens.
        if (dtbAdSizes.isEmpty()) return Either.Left(IllegalArgumentException("dtbAdSizes is empty"))
        val ccpaPrivacyString = consentUtils.createJsonObjectWithCCPAPrivacyString()
        println("Consent D: Amazon bidding is using this ccpa privacy string: $ccpaPrivacyString")
        dtbAdSizes.forEach { it.setPubSettings(ccpaPrivacyString) }
        val adRequest = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
        adRequest.setSizes(*dtbAdSizes)
        val dtbAdResponse = adRequest.fetchBiddingInfo()
        Either.Right(dtbAdResponse)
    } catch (e: Exception) {
        Either.Left(e)
    }
}

/**
 * Bridges loadAd's callback into a suspend call; suspendCoroutine waits until one callback resumes
 * it and cannot be cancelled while waiting.
 */
suspend fun DTBAdRequest.fetchBiddingInfo(): DTBAdResponse =
    suspendCoroutine { continuation ->
        loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                val exception = Exception("Failed to get bidding params from Amazon: [${adError.code}] ${adError.message}")
                Timber.Forest.tag(LOG_TAG).w(exception, "Amazon bidding request failed")
                continuation.resumeWithException(exception)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                println("$hubLogTag D: Got successful Amazon bidding params.")
                continuation.resume(dtbAdResponse)
            }
        })
    }

/**
 * Keeps only sizes that are exactly 320x50 or 300x250 and have a non-blank slot UUID; e.g.
 * [320x50, 728x90] gives one DTBAdSize(320, 50, slot), and an empty result makes the fetch return
 * Left.
 */
fun mapAdSizesToDTBAdSizes(context: Context, adSizes: Array<AdSize>, amazonSlotProvider: AmazonSlotProvider): Array<DTBAdSize> {
    return adSizes
        .mapNotNull { adSize ->
            val slotUUID = when {
                adSize.width == 320 && adSize.height == 50 -> amazonSlotProvider.amazonSlot320x50
                adSize.width == 300 && adSize.height == 250 -> amazonSlotProvider.amazonSlot300x250
                else -> null
            }
            if (slotUUID != null && slotUUID.isNotBlank()) DTBAdSize(adSize.width, adSize.height, slotUUID) else null
        }.toTypedArray()
}
