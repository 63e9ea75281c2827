/*
 * Turns the cached nowcast from the header loader into NowcastPlaybackData, returning Left with an
 * exception or Right with the result. execute only reads the cache and then delegates to
 * processNowcastData. That method chooses preroll tags by CCPA opt-out, requires a mode and a
 * non-blank stream URL, and fills missing text fields with empty strings. formatStreamUrl,
 * getAdTagParams and getNetworkCode supply the stream URL, the ad parameters and the network code,
 * which comes from the app config.
 */
package com.torneren.android.feature_nowcast.domain

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.Either.Left
import com.elnefen.android.hub.Either.Right
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class GetNowcastPlaybackData(
    private val ccpaRepository: CCPARepository,
    private val headerLoader: IHeaderLoader,
    private val stationUrl: String,
    private val appConfigManager: AppConfigManager,
) {

    /**
     * Gives Left when the header cache is empty or has no nowcast; nothing is loaded here.
     */
    fun execute(): Either<Throwable, NowcastPlaybackData> {
        val nowcast = headerLoader.cachedData?.nowcast
            ?: return Left(IllegalStateException("Could not get NowcastData"))

        return processNowcastData(nowcast)
    }

    @VisibleForTesting
    internal fun processNowcastData(nowcastData: NowcastData): Either<Throwable, NowcastPlaybackData> {
        // Only drives the preroll tag choice; getAdTagParams queries the opt-out state again on
        // its own.
        val userOptedOutOfSale = ccpaRepository.hasUserOptedOutOfSale()
        val googleOAS_IdApps = nowcastData.google_dai_asset_id_apps
        // A null metadata makes both tags null, which become "" below.
        val prerollTag = nowcastData.metadata?.getProperPrerollTag(userOptedOutOfSale)
        val prerollVodTag = nowcastData.metadata?.getProperPrerollVODTag(userOptedOutOfSale)
        val nowcastNetworkCode = getNetworkCode()
        // A missing mode fails before the stream URL is looked at.
        val nowcastMode = nowcastData.mode
            ?: return Left(IllegalStateException("Nowcast mode is null"))

        // A null or blank URL from formatStreamUrl gives Left, so a successful result always has a
        // usable stream.
        val streamUrl = formatStreamUrl(nowcastData.stream, nowcastMode)
            ?.takeIf { it.isNotBlank() }
            ?: return Left(IllegalStateException("Stream url was null or blank"))

        // The optional strings default to "", while networkCode may stay null.
        return Right(
            NowcastPlaybackData(
                nowcastData = nowcastData,
                nowcastMode = nowcastMode,
                streamUrl = streamUrl,
                title = nowcastData.title ?: "",
                headline = nowcastData.headline ?: "",
                prerollTag = prerollTag ?: "",
                prerollVodTag = prerollVodTag ?: "",
                googleDaiID = googleOAS_IdApps ?: "",
                googleDaiAdTagParams = getAdTagParams(nowcastData),
                networkCode = nowcastNetworkCode,
            )
        )
    }

    @VisibleForTesting
    internal fun formatStreamUrl(originalStream: String?, nowcastMode: NowcastMode?): String? {
        // A null, empty or whitespace-only stream yields null, which the caller turns into Left.
        if (originalStream.isNullOrBlank()) return null

        return when {
            nowcastMode.isLiveOrUpcoming() -> try {
                // Make sure to always identify us with HLS Version 6 for live or upcoming Nowcast streams
                val uri = Uri.parse(originalStream)
                uri.buildUpon().appendQueryParameter("hlsver", "6").build().toString()
            } catch (e: Exception) {
                // On any parsing or building exception, the stream is used unchanged after logging
                // a warning.
                Timber.tag(HUB_LOG_TAG).w(e, "Error appending hlsver param to nowcast stream.")
                originalStream
            }
            else                           -> originalStream
        }
    }

    @VisibleForTesting
    internal fun getAdTagParams(nowcastData: NowcastData): MutableMap<String, String> {
        val adTagParams = hashMapOf(
            "description_url" to "http://$stationUrl/nowcast",
        )

        // Opted-out users also get rdp=1 and cust_params, with "" when the nowcast has none.
        // Otherwise only description_url is returned.
        return if (ccpaRepository.hasUserOptedOutOfSale()) {
            val cust_param = nowcastData.googleDaiRdpCustParams

            adTagParams["cust_params"] = cust_param ?: ""
            adTagParams["rdp"] = "1"
            Timber.tag(LOG_TAG).d("cust_params=$cust_param")
            adTagParams
        } else {
            Timber.tag(LOG_TAG).d("not out of sale")
            adTagParams
        }
    }

    fun getNetworkCode(): String? {
        // Splits into at most three parts and takes the second. "/1234/site/section" gives ["",
        // "1234", "site/section"], so the result is "1234". A missing config, a missing prefix or
        // no "/" gives null.
        return appConfigManager.appConfig?.dfpAdPrefix?.split("/", limit = 3)?.getOrNull(1)
    }


}
