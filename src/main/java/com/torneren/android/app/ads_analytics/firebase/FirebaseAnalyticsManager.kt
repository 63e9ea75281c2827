/*
 * Builds Firebase Analytics events from content metadata and station settings, and logs them
 * through one FirebaseAnalytics instance. The uppercased market name and the app name are resolved
 * once at construction and added to every event. Screen views and banner refreshes share
 * buildParams. It splits the navigation context into three collection levels, stamps a UTC time,
 * and drops null or empty values before the map becomes a Bundle. Video and generic events start
 * from a smaller base set, then copy the event's own params on top, so any event key with the same
 * name replaces the base value.
 */
package com.torneren.android.app.ads_analytics.firebase

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.AllCollections
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.AppName
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.Coid
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.HitTimestamp
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.MarketName
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.MediaType
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.Platform
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.PrimaryCollection
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.PublishDate
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.ScreenName
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.SectionName
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.SourceSite
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension.SubsectionName
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber
import java.util.Date
import java.util.Locale

class FirebaseAnalyticsManager(stationResourceResolver: StationResourceResolver, appContext: Context) {

    private val analytics = FirebaseAnalytics.getInstance(appContext)

    /**
     * Uppercasing with Locale.US keeps the market value the same whatever the device language is.
     */
    private val marketName = appContext.getString(stationResourceResolver.apiStationResId).uppercase(Locale.US)
    private val appName = appContext.getString(stationResourceResolver.appNameResId)

    private fun buildParams(
        meta: Meta,
        screenName: String,
        dataType: String?,
        coid: String?
    ): MutableMap<FirebaseAnalyticsDimension, String> {

        // Each call takes the current time in UTC, in the yyyy-MM-dd'T'HH:mm:ss format, so
        // repeated events get different stamps.
        val hitTimestamp = HtvDateUtils.getDateInFormat(Date(), DATE_TIMEZONE, DATE_FORMAT)

        // The context is aligned from the right, so the last entry is always the subsection. For
        // example, ["news", "local"] gives primary "undefined", section "news" and subsection
        // "local". A null list, an empty list or more than three entries gives "undefined" for all
        // three.
        val (primaryCollection, sectionName, subSectionName) = meta.nav_context?.let { navContext ->
            when (navContext.size) {
                3 -> Triple(navContext[0], navContext[1], navContext[2])
                2 -> Triple(UNDEFINED, navContext[0], navContext[1])
                1 -> Triple(UNDEFINED, UNDEFINED, navContext[0])
                else -> Triple(UNDEFINED, UNDEFINED, UNDEFINED)
            }
        } ?: Triple(UNDEFINED, UNDEFINED, UNDEFINED)

        // MediaType is uppercased, and the encoded commas ("%2C") in AllCollections are turned
        // back into plain commas. UNDEFINED is not empty, so the collection levels always survive
        // the filter below.
        val rawParams = mapOf(
            Platform to PLATFORM_APP,
            AppName to appName,
            MarketName to marketName,
            ScreenName to screenName,
            MediaType to dataType?.uppercase(Locale.US),
            Coid to coid,
            HitTimestamp to hitTimestamp,
            SourceSite to meta.source_site,
            PublishDate to meta.publish_date,
            PrimaryCollection to primaryCollection,
            SectionName to sectionName,
            SubsectionName to subSectionName,
            AllCollections to meta.all_collections?.replace("%2C", ",")
        )

        // This removes all null and empty values
        // we still need to convert it to get rid of nullable values
        // If a value is null or empty, the parameter must be omitted, not sent as null or empty
        return rawParams.filterValues { it.isNullOrEmpty().not() }.mapValues { (_, value) ->
            value ?: EMPTY
        }.toMutableMap()
    }

    fun sendScreenView(
        meta: Meta,
        screenName: String,
        dataType: String?,
        coid: String?
    ) {
        // Each key goes into the Bundle under its dimension's name, with the cleaned string value.
        val findParams = buildParams(meta, screenName, dataType, coid)

        val event: FirebaseEvent.ScreenView =
            FirebaseEvent.ScreenView(
                bundleOf(*findParams.map { it.key.name to it.value }.toTypedArray())
            )
        Timber.tag(LOG_TAG).d(
            "Sending FirebaseAnalytics Screenview with params ${event.params}"
        )
        // The event object supplies both the event name and the Bundle that is logged.
        analytics.logEvent(event.name, event.params)
    }

    fun sendBannerRefreshEvent(
        meta: Meta,
        screenName: String,
        dataType: String?,
        coid: String?
    ) {
        // This uses the same parameter set as a screen view, including screen name, media type and
        // coid; only the event type differs.
        val findParams = buildParams(meta, screenName, dataType, coid)
        val event: FirebaseEvent.BannerRefresh =
            FirebaseEvent.BannerRefresh(
                bundleOf(*findParams.map { it.key.name to it.value }.toTypedArray())
            )
        Timber.tag(LOG_TAG).d(
            "Sending FirebaseAnalytics banner_refresh event with params ${event.params}"
        )
        analytics.logEvent(event.name, event.params)
    }

    /**
     * Meta may be null here. In that case only platform, app, market and three "undefined"
     * collection levels are sent before the event's params are merged in.
     */
    fun sendVideoEvent(event: FirebaseEvent, meta: Meta?) {
        val (primaryCollection, sectionName, subSectionName) = meta?.nav_context?.let { navContext ->
            when (navContext.size) {
                3 -> Triple(navContext[0], navContext[1], navContext[2])
                2 -> Triple(UNDEFINED, navContext[0], navContext[1])
                1 -> Triple(UNDEFINED, UNDEFINED, navContext[0])
                else -> Triple(UNDEFINED, UNDEFINED, UNDEFINED)
            }
        } ?: Triple(UNDEFINED, UNDEFINED, UNDEFINED)

        val rawParams = mapOf(
            Platform to PLATFORM_APP,
            AppName to appName,
            MarketName to marketName,
            PrimaryCollection to primaryCollection,
            SectionName to sectionName,
            SubsectionName to subSectionName,
            AllCollections to meta?.all_collections?.replace("%2C", ",")
        )

        // This removes all null and empty values
        // we still need to convert it to get rid of nullable values
        // If a value is null or empty, the parameter must be omitted, not sent as null or empty
        val params = rawParams.filterValues { it.isNullOrEmpty().not() }.mapValues { (_, value) ->
            value ?: EMPTY
        }.toMutableMap()

        // Merge the base params with the event's own params
        val videoParams = bundleOf(*params.map { it.key.name to it.value }.toTypedArray()).apply {
            // Bundle.putAll overwrites existing keys, so a video event that carries a base key,
            // such as the platform, sends its own value instead.
            event.params?.let { this.putAll(it) }
        }

        Timber.tag(LOG_TAG).d(
            "Sending FirebaseAnalytics Video event: ${event.name} with params $videoParams"
        )
        analytics.logEvent(event.name, videoParams)
    }

    /**
     * Sends only the three app-level values plus the event's own params, with no screen or content
     * metadata.
     */
    fun sendEvent(event: FirebaseEvent) {
        // Add basic values
        val params = mapOf(
            Platform to PLATFORM_APP,
            AppName to appName,
            MarketName to marketName
        ).filterValues { it.isNotEmpty() }.mapValues { (_, value) -> value ?: EMPTY }.toMutableMap()

        val videoEvent = bundleOf(*params.map { it.key.name to it.value }.toTypedArray()).apply {
            // The event's params are applied last, so they take priority over the base values when
            // key names clash.
            event.params?.let { this.putAll(it) }
        }

        Timber.tag(LOG_TAG).d(
            "Sending FirebaseAnalytics event: ${event.name} with params $videoEvent"
        )
        analytics.logEvent(event.name, videoEvent)
    }

    private companion object {
        /**
         * UNDEFINED is sent as a literal value for missing collection levels, while null or empty
         * values are left out entirely.
         */
        const val PLATFORM_APP = "App"
        const val UNDEFINED = "undefined"
        const val EMPTY = ""
    }
}
