/*
 * Implements BrazeAnalytics on top of a Braze instance. Fixed-name events go through logEvent,
 * which prints a debug line and logs a custom event. Attribute setters act on braze.currentUser
 * and are skipped when it is null. Content events that take a Meta are launched as coroutines in
 * this class's own scope and receive this instance. Zip handling reads the active zip tracker and
 * the severe weather store to set zip attributes and to register zip queries with
 * ZipQueriesFactory.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.HashUtils
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.app.utils.location.ZipQuery
import com.torneren.android.app.utils.preferences.ArticlePreferences
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.ads2.BrazeCategoryJob
import net.sydalor.android.ads2.BrazeSharedContentTracker
import org.koin.core.component.KoinComponent

class BrazeAnalyticsImpl constructor(
    context: Context,
    activeZipTracker: IActiveZipTracker,
    severeWeatherStore: SevereWeatherStore,
    getContentMeta: GetContentMeta,
    brazeInstance: Braze,
    dispatchers: CoroutineDispatcherProvider,
    articlePreferences: ArticlePreferences
): BrazeAnalytics, CoroutineScope, KoinComponent {

    private val appContext = context
    private val activeZipTracker = activeZipTracker
    private val severeWeatherStore = severeWeatherStore
    internal val getContentMeta = getContentMeta
    private val braze = brazeInstance
    private val articlePreferences = articlePreferences

    /**
     * This is read from Braze on every access, so it reflects the user after any changeUser call,
     * and it may be null.
     */
    internal val brazeUser: BrazeUser?
        get() = braze.currentUser

    /**
     * SupervisorJob keeps one failed launched job from cancelling the scope, so later
     * sharedAContent or storyViewedCategories calls still run on the bg dispatcher.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.bg

    @Throws(NoSuchAlgorithmException::class)
    override fun changeUser(email: String) {
        // The user id passed to Braze is the SHA-256 value from HashUtils, not the raw address.
        val hashedEmail = HashUtils.getSHA256(email)
        braze.changeUser(hashedEmail)
    }

    override fun checkedClosingsAndDelays() {
        logEvent("Category_closings_and_delays", null)
    }

    override fun checkedNearMeMap() {
        logEvent("Category_nearme_map", null)
    }

    override fun checkedRadar() {
        logEvent("Category_weather_radar", null)
    }

    override fun checkedTrafficMap() {
        logEvent("Category_traffic_map", null)
    }

    override fun checkedWeather() {
        logEvent("Checked Weather", null)
    }

    override fun checkedWeatherAlerts() {
        logEvent("Category_weather_alerts", null)
    }

    override fun checkedWeatherPage() {
        logEvent("Category_weather_home", null)
    }

    override fun clickedBreakingNewsBar() {
        logEvent("Category_breaking_news_bar", null)
    }

    override fun refreshUserSevereWeatherZips() {
        // this list is the super set of all zips that the user should get severe weather notifications for
        val superset = ArrayList<String>()

        val followMeZip = activeZipTracker.followMeZip

        // add severe weather zips (doesn't matter if followme is enabled or not)
        val severeWeatherZips = severeWeatherStore.severeWeatherZips?.filter { DataUtils.isZipValid(it) } ?: emptyList()
        if (severeWeatherZips.isNotEmpty()) {
            superset.addAll(severeWeatherZips)
        }

        // The follow-me zip joins only when follow-me is enabled, the zip is valid and it is not
        // already present. For example, stored zips [A, B] with follow-me zip B give [A, B], while
        // follow-me zip C gives [A, B, C].
        if (severeWeatherStore.isFollowMeEnabled && DataUtils.isZipValid(followMeZip) && !superset.contains(followMeZip)) {
            superset.add(followMeZip)
        }

        val brazeUser = braze.currentUser

        // The whole list is written as one array attribute on each call. When there is no current
        // user nothing is set, but the zip queries below are still added.
        brazeUser?.setCustomAttributeArray("alerts_weather_zips", superset.toTypedArray())

        val queries =
            superset.map { ZipQuery(it, "") }
        // One ZipQuery per zip in the superset is handed to the shared ZipQueriesFactory instance.
        ZipQueriesFactory.getInstance().add(queries)
    }

    override fun requestImmediateDataFlush() {
        // This line goes to standard output through println rather than Timber.
        var log = "$LOG_TAG D: BrazeEvent requestImmediateDataFlush() called"
        println(log)
        braze.requestImmediateDataFlush()
    }

    override fun scrolledToTopPicks() {
        logEvent("Category_article_scroll", null)
    }

    override fun sendAddedToSubscriptionGroupEvent(subscriptionGroup: String?) {
        val brazeProperties = BrazeProperties()
        brazeProperties.addProperty("subscription_group_id", subscriptionGroup)
        logEvent("added_to_subscription_group", brazeProperties)
    }

    override fun setEnabledAutoplayVideos(enabled: Boolean) {
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("Enabled Autoplay Video", enabled)
    }

    override fun setFollowMeWeatherOn(enabled: Boolean) {
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("follow_me_weather", enabled)
    }

    override fun setLightningNearbyOn(enabled: Boolean) {
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("alerts_lightning", enabled)
    }

    override fun setStormApproachingOn(enabled: Boolean) {
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("alerts_storm_approaching", enabled)
    }

    override fun setUserEmail(email: String) {
        val brazeUser = braze.currentUser
        brazeUser?.setEmail(email)
    }

    override fun setUserGeoHash(geoHash: String) {
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("geohash", geoHash)
    }

    override fun setUserPushSubscription(alertName: String, subscribed: Boolean) {
        // alertName is used directly as the attribute key, so each alert gets its own boolean
        // attribute.
        braze.currentUser?.setCustomUserAttribute(alertName, subscribed)
    }
    override fun sharedAContent(meta: Meta?, coid: Int) {
        // The job runs asynchronously in this scope, so the call returns before tracking finishes.
        launch { BrazeSharedContentTracker.track(meta, this@BrazeAnalyticsImpl, coid) }
    }

    override fun storyViewedCategories(meta: Meta?, coid: Int) {
        // Like sharedAContent, this is launched and not awaited, so it may finish after later
        // Braze calls made by the caller.
        launch { BrazeCategoryJob(meta, this@BrazeAnalyticsImpl, coid).run() }
    }

    override fun unSetUserGeoHash() {
        val brazeUser = braze.currentUser
        brazeUser?.unsetCustomUserAttribute("geohash")
    }

    override fun updateBrazeCurrentZip() {
        // With location permission the zip of the current location is used, and otherwise the
        // manually entered one. Either may be null.
        val zip: String? = if (appContext.hasLocationPermissions())
            activeZipTracker.userCurrentLocationZip
        else
            activeZipTracker.userManuallyInputtedZip

        // An invalid or null zip falls back to the default zip.
        val finalZip: String =
                zip.takeIf { DataUtils.isZipValid(it) }
                ?: activeZipTracker.defaultZip

        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("current_zip", finalZip)
    }

    override fun viewedAGallery() {
        logEvent("Viewed a Gallery", null)
    }

    override fun viewedAStory() {
        logEvent("Viewed a Story", null)
    }

    override fun viewedNearMeArticle() {
        logEvent("Category_nearme_articles", null)
    }

    override fun watchedANewcast() {
        logEvent("Watched a Newscast", null)
        val brazeUser = braze.currentUser
        // A running counter is bumped by one alongside the event, so each newscast is counted in
        // both.
        brazeUser?.incrementCustomUserAttribute("Newscasts Watched", 1)
    }

    override fun watchedAVideo(meta: Meta?, coid: Int) {
        // The category job starts first, but because it is launched asynchronously it may complete
        // after the counter update below.
        storyViewedCategories(meta, coid)

        val brazeUser = braze.currentUser
        brazeUser?.incrementCustomUserAttribute("Videos Watched", 1)
        // The persisted flag makes "Viewed a Video" fire only once. The first call sets the flag
        // and logs the event, and later calls only bump the counter.
        if (!articlePreferences.userViewedAVideo) {
            articlePreferences.setUserViewedAVideo(true)
            logEvent("Viewed a Video", null)
        }
    }

    override fun watchedLiveNews() {
        logEvent("Category_live_news", null)
    }

    override fun watchedVideocast() {
        logEvent("Category_weather_video", null)
    }

    override fun watchedVodNews() {
        logEvent("Category_vod_news", null)
    }

    /**
     * Every fixed-name event here goes through this method. When properties are null, the debug
     * line omits them and Braze receives a null properties argument.
     */
    internal fun logEvent(eventName: String, brazeProperties: BrazeProperties?) {
        if (brazeProperties != null) {
            var log = LOG_TAG + " D: " +
                "BrazeEvent: ${eventName}" + " | Properties: ${brazeProperties.forJsonPut()}"
            println(log)
        } else {
            var log = LOG_TAG + " D: " +
                "BrazeEvent: " + eventName
            println(log)
        }
        braze.logCustomEvent(eventName, brazeProperties)
    }


    companion object {

    }
}
