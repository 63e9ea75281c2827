/*
 * Turns the OpenWrap config into a flat key/value map of preroll targeting params. execute first
 * resolves the config and stops on Left. fetchPrerollParams then builds a POWAdRequest.
 * fetchPrerollTargeting wraps the load in try/catch and invalidates the loader in finally.
 * fetchBiddingInfo bridges the listener callbacks to a suspending call. Each fetch creates its own
 * POWAdsLoader, so no loader is shared between calls.
 */
package com.torneren.android.app.videoplayer.openwrap

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.map
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.android.hub.value
import com.torneren.android.app.R
import com.pubmatic.openwrap.POWAdLoading
import com.pubmatic.openwrap.POWAdRequest
import com.pubmatic.openwrap.POWAdResponse
import com.pubmatic.openwrap.POWAdsLoader
import org.json.JSONArray
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@UnstableApi
class OpenWrapPrerollParamsFetcher(
    private val context: Context,
    private val getOpenWrapConfig: GetOpenWrapConfig
) {
    /**
     * Config failures pass through unchanged as Left; only a Right config reaches the ad request.
     */
    suspend fun execute(): Either<Throwable, Map<String, String>> =
        when (val either = getOpenWrapConfig.execute()) {
            is Either.Right -> fetchPrerollParams(either.value)
            is Either.Left -> either
        }

    private suspend fun fetchPrerollParams(
        openWrapConfig: OpenWrapConfig
    ): Either<Throwable, Map<String, String>> {
        Timber.tag(LOG_TAG).d("Fetching preroll bidding params with: $openWrapConfig")

        val adSize = POWAdRequest.POWAdSize(
            openWrapConfig.adSize.first,
            openWrapConfig.adSize.second
        )
        // The user agent is built by media3 Util from the app name string resource.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        return POWAdRequest(
            openWrapConfig.publisherId,
            openWrapConfig.profileId,
            openWrapConfig.adUnitId,
            adSize
        ).also {
            // Debug and test flags are set to false explicitly before the request is sent.
            it.setDebugEnable(false)
            it.setTestEnable(false)
            it.setUserAgent(userAgent)
        }.run {
            fetchPrerollTargeting(context, this)
        }.map { targetingJson ->
            // Flatten the targeting objects into a single key/value map
            buildMap<String, String> {
                // Elements that are not JSON objects are skipped. A key repeated across objects
                // keeps the later value, so [{"a":"1"},{"a":"2"}] gives a=2.
                for (index in 0 until targetingJson.length()) {
                    val targeting = targetingJson.optJSONObject(index) ?: continue
                    targeting.keys().forEach { key -> put(key, targeting.optString(key)) }
                }
            }
        }.onSuccess {
            Timber.tag(LOG_TAG).d("Preroll bidding params: $it")
        }.onFailure {
            Timber.tag(LOG_TAG).e(it, "Failed to fetch preroll bidding params")
        }
    }

    private suspend fun fetchPrerollTargeting(
        context: Context,
        adRequest: POWAdRequest
    ): Either<Exception, JSONArray> {
        val powAdLoader = POWAdsLoader(context)
        // Any Exception from the load, including the IllegalArgumentException raised by
        // onAdFailed, becomes Left. The finally block invalidates the loader on both success and
        // failure.
        return try {
            val targetingJson = fetchBiddingInfo(powAdLoader, adRequest)
            Either.Right(targetingJson)
        } catch (e: Exception) {
            Either.Left(e)
        } finally {
            powAdLoader.invalidate()
        }
    }

    private suspend fun fetchBiddingInfo(
        powAdLoader: POWAdsLoader,
        powAdRequest: POWAdRequest
    ): JSONArray = suspendCoroutine<JSONArray> { continuation ->
        powAdLoader.setAdsLoaderListener(
            object : POWAdLoading.AdsLoaderListener {
                override fun onAdReceived(response: POWAdResponse) {
                    // The listener is cleared before resuming, so a later callback cannot resume
                    // the continuation a second time, which would throw.
                    powAdLoader.setAdsLoaderListener(null) // Remove observer asap
                    val targetingJson = response.targeting
                    Timber.tag(this@OpenWrapPrerollParamsFetcher.LOG_TAG).d("responseJson: ${response.responseJson}")
                    Timber.tag(this@OpenWrapPrerollParamsFetcher.LOG_TAG).d("targetingJson: $targetingJson")
                    // A null targeting array resumes with an empty array, which flattens to an
                    // empty map instead of an error.
                    continuation.resume(targetingJson ?: JSONArray())
                }

                override fun onAdFailed(errorCode: Int, errorResponse: String) {
                    powAdLoader.setAdsLoaderListener(null) // Remove observer asap
                    continuation.resumeWithException(
                        IllegalArgumentException("errorCode :$errorCode, errorResponse: $errorResponse")
                    )
                }
            }
        )
        // The listener is registered before loadAd, so a callback fired during or after the call
        // still finds it.
        powAdLoader.loadAd(powAdRequest)
    }
}
