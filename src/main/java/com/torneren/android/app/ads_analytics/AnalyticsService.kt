/*
 * Forwards screen-view and banner-refresh tracking to the Firebase manager, and for screen views
 * also passes the page URL to ParselyWrapper. Each public method rejects a null meta by logging an
 * error and returning before anything is sent. The screen name comes from buildScreenName unless a
 * caller passes one to the four-argument sendScreenView. That overload is where the URL handling
 * and both sends happen, and the three-argument overload only derives the name and delegates to
 * it.
 */
package com.torneren.android.app.ads_analytics

import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.changeUrlHostTo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class AnalyticsService constructor(
    dispatchers: CoroutineDispatcherProvider,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
): IAnalyticsService, CoroutineScope {

    override var startTime = 0L
    /**
     * Work launched in this scope runs on the provider's bg dispatcher, and the context holds no
     * Job of its own.
     */
    private val coroutineDispatcher: CoroutineDispatcher = dispatchers.bg

    override val coroutineContext: CoroutineContext
        get() = coroutineDispatcher

    override fun sendScreenView(meta: Meta?, dataType: String?, coid: String?) {
        if(meta == null) {
            Timber.tag(LOG_TAG).e(null as Throwable?, "Error sending screenview: meta is null!")
            return
        }

        val screenName = buildScreenName(meta)
        this.sendScreenView(meta, screenName, dataType, coid)
    }

    /**
     * This overload checks meta itself because callers can reach it directly through the
     * interface, not only through the three-argument overload.
     */
    override fun sendScreenView(meta: Meta?, screenName: String, dataType: String?, coid: String?) {

        if(meta == null) {
            Timber.tag(LOG_TAG).e(null as Throwable?, "Error sending screenview: meta is null!")
            return
        }

        val metaUrl = meta.url
        val sourceSite = meta.getSourceSite()

        // A null or blank meta URL becomes an empty string. Only one specific source site has its
        // host rewritten to a fixed host, and every other URL is kept as is.
        var url = if (metaUrl.isNullOrBlank()) {
            ""
        } else {
            if (sourceSite == "htv-national-desk") {
                metaUrl.changeUrlHostTo("www.wdsu.com")
            } else {
                metaUrl
            }
        }

        // track regardless if override happened
        ParselyWrapper.trackUrl(url)
        firebaseAnalyticsManager.sendScreenView(meta, screenName, dataType, coid)
    }

    override fun sendBannerRefreshEvent(meta: Meta?, dataType: String?, coid: String?) {
        if(meta == null) {
            Timber.tag(LOG_TAG).e(null as Throwable?, "Error sending banner refresh event: meta is null!")
            return
        }

        val screenName = buildScreenName(meta)
        firebaseAnalyticsManager.sendBannerRefreshEvent(meta, screenName, dataType, coid)
    }

    companion object {
        @JvmStatic
        fun buildScreenName(meta: Meta): String {
            val analyticsScreenname = meta.analytics_screenname
            return if (!analyticsScreenname.isNullOrEmpty()) {
                analyticsScreenname
            } else if (!meta.analytics_cat.isNullOrEmpty()) {
                "/" + meta.analytics_cat
            } else {
                ""
            }
        }
    }
}
