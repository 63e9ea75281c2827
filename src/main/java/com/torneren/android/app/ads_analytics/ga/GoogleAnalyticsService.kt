/*
 * Sends Google Analytics hits (campaigns, screen views, timings and events) to up to two trackers,
 * a local one and a rollup one, built from the app config in init. init creates the trackers and
 * then, on a background coroutine, sets advertising-id collection and reads the rollup client id
 * before setting initialized. Until then every send path except sendMapEvent logs a warning and
 * drops the hit. Screen views and map events carry custom dimensions built from a Meta's
 * navigation context and fields, the site key and the current UTC time.
 */
package com.torneren.android.app.ads_analytics.ga

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.AnalyticsInfo
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Used with DATE_TIMEZONE to format the HitTimestamp dimension, e.g. 2000-01-31T14:05:09, with no
 * zone suffix.
 */
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val DATE_TIMEZONE = "UTC"
private const val LOG_INIT_WARNING = "analytics not initialized yet"

class GoogleAnalyticsService(
        dispatchers: CoroutineDispatcherProvider,
        stationResourceResolver: StationResourceResolver,
        private val appContext: Context) : CoroutineScope {

    /**
     * Every launch and async in this class runs on the provider's bg dispatcher, so the
     * advertising-id lookup started by init stays off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = dispatchers.bg

    /**
     * Becomes true only after init's coroutine has finished both lookups; hits sent earlier are
     * discarded, not queued.
     */
    private var initialized: Boolean = false
    private var localTracker: Tracker? = null
    private var rollupTracker: Tracker? = null
    /**
     * Resolved once at construction and sent as the MarketName dimension on screen views and map
     * events.
     */
    private val siteKey = appContext.getString(stationResourceResolver.siteKeyResId)

    private var clientId: String? = null

    fun init(config: AppConfig) {
        val analytics = GoogleAnalytics.getInstance(appContext)

        // A null id in the config leaves that tracker null, and sendMapToBothTrackers then skips
        // it.
        localTracker = config.analytics_ga_local?.let { analyticsGaLocal ->
            analytics.newTracker(analyticsGaLocal)
        }

        rollupTracker = config.analytics_ga_rollup?.let { analyticsGaRollup ->
            analytics.newTracker(analyticsGaRollup)
        }


        // Order matters: getAdTracking suspends until the id lookup completes, so ad-id collection
        // is configured before the flag lets any hit through.
        launch {
            getAdTracking()
            getClientId()
            initialized = true
        }
    }

    // campaign should be sent after init
    fun sendCampaign(screenName: String, referrerUrl: String) {

        if (!initialized) {
            Timber.tag(LOG_TAG).w(LOG_INIT_WARNING)
            return
        }

        // The library reads the campaign parameters from the referrer URL into this screen-view
        // hit.
        val params = HitBuilders.ScreenViewBuilder()
            .setCampaignParamsFromUrl(referrerUrl)
            .build()

        sendMapToBothTrackers(screenName, params)
    }

    // Convenience method
    fun sendScreenView(meta: Meta, screenName: String, dataType: String?, coid: String?) {
        // A null coid becomes an empty string, which createGACustomDimensions filters out, so the
        // Coid dimension is omitted either way.
        val customDimensions = createGACustomDimensions(meta, dataType, coid ?: "")
        sendGAScreenView(screenName, customDimensions)
    }

    fun sendTiming(category: String, timing: Long, name: String) {

        if (!initialized) {
            Timber.tag(LOG_TAG).w(LOG_INIT_WARNING)
            return
        }

        val timingData = HitBuilders.TimingBuilder()
            .setCategory(category)
            .setValue(timing)
            .setVariable(name)
            .build()
        // With no screen name, each tracker keeps whatever screen name an earlier hit set.
        sendMapToBothTrackers(null, timingData)
    }

    fun sendEvent(screenName: String, analyticsInfo: AnalyticsInfo) {

        if (!initialized) {
            Timber.tag(LOG_TAG).w(LOG_INIT_WARNING)
            return
        }

        val builder = HitBuilders.EventBuilder()
            .setCategory(analyticsInfo.category ?: "")
            .setAction(analyticsInfo.action ?: "")
            .setLabel(analyticsInfo.label ?: "")
            .setValue(analyticsInfo.value)

        // The UUID and title dimensions are added only when non-empty, so the elvis fallbacks
        // never apply.
        if (!analyticsInfo.videoUUID.isNullOrEmpty()) {
            builder.setCustomDimension(GoogleAnalyticsDimension.UUID.key, analyticsInfo.videoUUID ?: "")
        }

        if (!analyticsInfo.videoTitle.isNullOrEmpty()) {
            builder.setCustomDimension(
                GoogleAnalyticsDimension.VideoTitle.key,
                analyticsInfo.videoTitle ?: ""
            )
        }

        val params = builder.build()

        sendMapToBothTrackers(screenName, params)
        Timber.tag(LOG_TAG).v("send event for screenName = $screenName, $analyticsInfo")
    }

    /**
     * Unlike sendEvent, this sends regardless of initialized and takes every custom dimension,
     * MarketName included, from createGACustomDimensions.
     */
    fun sendMapEvent(meta: Meta, screenName: String, analyticsInfo: AnalyticsInfo, dataType: String?, coid : String?) {
        val builder = HitBuilders.EventBuilder()

        val dimensions = createGACustomDimensions(meta, dataType, coid)

        builder.setCategory(analyticsInfo.category ?: "")
            .setAction(analyticsInfo.action ?: "")
            .setLabel(analyticsInfo.label ?: "")
            .setValue(analyticsInfo.value)
        dimensions.forEach {
            builder.setCustomDimension(it.key, it.value)
        }

        sendMapToBothTrackers(screenName, builder.build())
    }

    private suspend fun getAdTracking() {
        val adIdInfo = getAdvertisingIdInfo().await()
        // A failed lookup yields null info, which counts as tracking not limited, so collection is
        // enabled on both trackers.
        val limitAdTracking = adIdInfo?.isLimitAdTrackingEnabled ?: false

        localTracker?.enableAdvertisingIdCollection(!limitAdTracking)
        rollupTracker?.enableAdvertisingIdCollection(!limitAdTracking)
    }

    private fun getClientId() {
        try {
            // "&cid" is the tracker's client-id field; on an exception the error is logged and
            // clientId keeps its previous value.
            rollupTracker?.get("&cid")?.let { tid ->
                clientId = tid
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error on getClientId")
        }
    }

    /**
     * Returns a Deferred at once; any exception from the Play services lookup is logged and
     * becomes null, so the await in getAdTracking gets null instead of an exception.
     */
    @SuppressLint("MissingPermission")
    private fun getAdvertisingIdInfo(): Deferred<AdvertisingIdClient.Info?> = async {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(appContext)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error on getAdvertisingIdInfo")
            null
        }
    }

    /**
     * The same params map goes to the local tracker first, then the rollup tracker.
     */
    private fun sendMapToBothTrackers(screenName: String?, params: Map<String, String>) {
        localTracker?.let {
            sendMap(it, screenName, params)
        }

        rollupTracker?.let {
            sendMap(it, screenName, params)
        }
    }

    private fun sendMap(tracker: Tracker, screenName: String?, params: Map<String, String>) {
        // The screen name is stored on the tracker, so it also labels later hits sent with a null
        // name, such as timings.
        screenName?.let(tracker::setScreenName)
        // The session timeout is reapplied before every hit, in seconds.
        tracker.setSessionTimeout(30L)
        tracker.send(params)
    }

    private fun sendGAScreenView(screenName: String, customDimensions: Map<Int, String>) {

        if (!initialized) {
            Timber.tag(LOG_TAG).w(LOG_INIT_WARNING)
            return
        }

        val params = buildScreenView(customDimensions)
        sendMapToBothTrackers(screenName, params)
        Timber.tag(LOG_TAG).v("sent screen view for $screenName")
    }

    private fun buildScreenView(customDimensions: Map<Int, String>?): Map<String, String> {

        // MarketName is set first; createGACustomDimensions also contains MarketName with the same
        // siteKey, so the loop below overwrites it with an equal value.
        val builder = HitBuilders.ScreenViewBuilder()
                .setCustomDimension(GoogleAnalyticsDimension.MarketName.key, siteKey)

        customDimensions?.forEach {
            (key, value) -> builder.setCustomDimension(key, value)
        }

        return builder.build()
    }

    private fun createGACustomDimensions(meta: Meta, dataType: String?, coid:String?): Map<Int, String> {

        val timestamp = HtvDateUtils.getDateInFormat(Date(), DATE_TIMEZONE, DATE_FORMAT)

        var primaryCollection: String?
        var sectionName: String?
        var subSectionName: String?

        val navContext = meta.nav_context

        when {
            // The levels fill from the deepest end: ["news","local","weather"] gives
            // news/local/weather, ["local","weather"] gives undefined/local/weather, ["weather"]
            // gives undefined/undefined/weather; null, empty or longer lists give all "undefined".
            navContext != null && navContext.size == 3 -> {
                primaryCollection = navContext[0]
                sectionName = navContext[1]
                subSectionName = navContext[2]
            }
            navContext != null && navContext.size == 2 -> {
                primaryCollection = "undefined"
                sectionName = navContext[0]
                subSectionName = navContext[1]
            }
            navContext != null && navContext.size == 1 -> {
                primaryCollection = "undefined"
                sectionName = "undefined"
                subSectionName = navContext[0]
            }
            else -> {
                primaryCollection = "undefined"
                sectionName = "undefined"
                subSectionName = "undefined"
            }
        }

        // filterValues drops null or empty entries, e.g. a null dataType removes MediaType;
        // ContentCategory is always "undefined" and so always kept, and all_collections "a%2Cb"
        // becomes "a,b".
        val dimensions = mapOf(
                GoogleAnalyticsDimension.Category to meta.analytics_cat,
                GoogleAnalyticsDimension.MediaType to dataType?.uppercase(Locale.US),
                GoogleAnalyticsDimension.MarketName to siteKey,
                GoogleAnalyticsDimension.Coid to coid,
                GoogleAnalyticsDimension.ContentCategory to "undefined",
                GoogleAnalyticsDimension.HitTimestamp to timestamp,
                GoogleAnalyticsDimension.SourceSite to meta.getSourceSite(),
                GoogleAnalyticsDimension.PublishDate to meta.getPublishDate(),
                GoogleAnalyticsDimension.PrimaryCollection to primaryCollection,
                GoogleAnalyticsDimension.SectionName to sectionName,
                GoogleAnalyticsDimension.SubsectionName to subSectionName,
                GoogleAnalyticsDimension.AllCollections to meta.all_collections?.replace("%2C", ",")
        ).filterValues { !it.isNullOrEmpty() }

        // Each dimension enum is replaced by its integer key for setCustomDimension; the elvis
        // only narrows the type, as nulls were already filtered out.
        return dimensions.mapKeys { it.key.key }.mapValues { it.value ?: "" }
    }

}
