/*
 * Chooses which ad loader an ad slot uses and keeps the OpenWrap settings that choice depends on.
 * A single shared instance, reached through getInstance, stores values that
 * updateOpenWrapConfigurationValues reads from the app config's prebid section. getAdLoader then
 * picks an OpenWrap adaptive, OpenWrap with Amazon, or Amazon-only loader from the stored
 * header-bidding mode. openWrapInfo packages the publisher id, profile id and ad prefix. Until the
 * update has run with a recognised mode, every loader returned is the Amazon-only one.
 */
package com.torneren.android.app.ads_analytics

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Class for loading ads. Handles the process of figuring out what adLoader should be used, whether or not openwrap will be used, etc...
 */
class AdLoaderManager : KoinComponent {
    private val appConfigManager by inject<AppConfigManager>()

    companion object {
        // Created with the companion object, so every getInstance call returns the same manager
        // and the same stored settings.
        private val instance = AdLoaderManager()

        @JvmStatic
        fun getInstance(): AdLoaderManager = instance
    }

    /**
     * Each value starts empty and only changes when updateOpenWrapConfigurationValues finds a
     * different non-empty value in the config.
     */
    private var lastAppStoreUrl = ""
    private var openWrapPublisherId = ""
    private var openWrapProfileId = ""
    private var openWrapAdPrefix = ""
    private var gamHeaderBidding = ""

    /**
     * Only the adaptive loader gets feedType and only the Amazon-only loader gets adListener; the
     * OpenWrap loaders get openWrapAdListener and sizes converted to OpenWrap sizes.
     */
    fun getAdLoader(activity: HTVActivity, adSizes: Array<AdSize>, meta: Meta? = null, pos: String, pgType: String, coid: String? = null, adListener: AdListener? = null, openWrapAdListener : POBBannerView.POBBannerViewListener? = null,  feedType : String = ""): AdLoader {
        // The mode is compared case-insensitively with Locale.US, so a config value of
        // OPENWRAPANDAMAZON selects the second branch; an empty or unknown mode falls through to
        // the Amazon-only loader.
        return if(gamHeaderBidding?.lowercase(Locale.US) == "openWrapAdaptiveAndAmazon".lowercase(Locale.US)) {
            Timber.tag(LOG_TAG).d("using openWrapAdaptiveAndAmazon bidding")
            // The same input array is converted twice, once to adaptive sizes and once to OpenWrap
            // sizes.
            AdLoaderOpenWrapAdaptive(activity, convertAdSizeArrayToAdaptiveAdSizeArray(adSizes), convertAdSizeArrayToPOBAdSizeArray(adSizes), meta, pos, pgType, coid, openWrapAdListener, feedType)
        } else if(gamHeaderBidding?.lowercase(Locale.US) == "openWrapAndAmazon".lowercase(Locale.US)) {
            Timber.tag(LOG_TAG).d("using openWrapAndAmazon bidding")
            AdLoaderOpenWrapAmazon(activity, adSizes, convertAdSizeArrayToPOBAdSizeArray(adSizes), meta, pos, pgType, coid, openWrapAdListener)
        } else {
            Timber.tag(LOG_TAG).d("using AdLoaderAmazon bidding. No openwrap")
            AdLoaderAmazon(activity = activity, adSizes = adSizes, meta = meta, pos = pos, pgType = pgType, coid = coid, adListener = adListener)
        }
    }

    val openWrapInfo: OpenWrapInfo
        get() {
            // Requires a stored profile id that parses as an integer; with the initial empty value
            // or a non-numeric one, toInt throws NumberFormatException.
            return OpenWrapInfo(openWrapPublisherId, openWrapProfileId.toInt(), openWrapAdPrefix)
        }

    fun setOpenWrapLogLevel(isDebug: Boolean) {
        // When isDebug is true the SDK logs at level All, otherwise at Info.
        if(isDebug) {
            Timber.tag(LOG_TAG).d("OpenWrap setLogLevel to All")
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
        } else {
            Timber.tag(LOG_TAG).d("OpenWrap setLogLevel to Info")
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Info)
        }
    }

    fun updateOpenWrapConfigurationValues() {
        Timber.tag(LOG_TAG).d("OpenWrap updateOpenWrapConfigurationValues")
        // A missing config or prebid section yields empty strings, which the checks below treat as
        // no change.
        val coreAppStoreUrl = appConfigManager.appConfig?.prebid?.core_android_appstoreurl ?: ""
        val openWrapPublisherIdTemp = appConfigManager.appConfig?.prebid?.openwrap_publisherid ?: ""
        val openWrapProfileIdTemp = appConfigManager.appConfig?.prebid?.openwrap_profileid ?: ""
        val openWrapAdPrefixTemp = appConfigManager.appConfig?.prebid?.android_openwrap_adprefix ?: ""
        val gamHeaderBiddingTemp = appConfigManager.appConfig?.prebid?.gam_header_bidding ?: ""

        // The store URL reaches the SDK only when it differs from the last one seen.
        // lastAppStoreUrl is updated before parsing, so a malformed URL is logged once and not
        // retried until the config value changes.
        if(coreAppStoreUrl.isNotEmpty() && coreAppStoreUrl != lastAppStoreUrl) {
            lastAppStoreUrl = coreAppStoreUrl
            val applicationInfo = POBApplicationInfo()
            try {
                val storeURL = URL(lastAppStoreUrl)
                applicationInfo.storeURL = storeURL
                OpenWrapSDK.setApplicationInfo(applicationInfo)
            } catch (e: MalformedURLException) {
                Timber.tag(LOG_TAG).w(null as Throwable?, "OpenWrap playstore url error")
            }
        }
        // An empty value never clears a stored one: for example with profile id 123 stored and no
        // profile id in the config, 123 is kept.
        if(openWrapPublisherIdTemp.isNotEmpty() && openWrapPublisherIdTemp != openWrapPublisherId) {
            openWrapPublisherId =  openWrapPublisherIdTemp
        }
        if(openWrapProfileIdTemp.isNotEmpty() && openWrapProfileIdTemp != openWrapProfileId) {
            openWrapProfileId = openWrapProfileIdTemp
        }
        if(openWrapAdPrefixTemp.isNotEmpty() && openWrapAdPrefixTemp != openWrapAdPrefix) {
            openWrapAdPrefix = openWrapAdPrefixTemp
        }
        if(gamHeaderBiddingTemp.isNotEmpty() && gamHeaderBiddingTemp != gamHeaderBidding) {
            // A new mode only affects loaders created by later getAdLoader calls; loaders already
            // returned keep their type.
            gamHeaderBidding = gamHeaderBiddingTemp
        }
    }
}
