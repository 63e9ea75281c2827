/*
 * Sends app analytics to Braze as custom events and current-user attributes. Events go through
 * sendEvent, which turns a Bundle into Braze properties, while attribute setters write straight to
 * the current Braze user and do nothing when there is none. Methods that need content metadata
 * launch a coroutine; when meta is null they fetch it by coid and quietly drop the call if that
 * lookup gives no result. Zip-related methods read ActiveZipTracker and SharedPrefsUtils and keep
 * only zips that pass DataUtils.isZipValid before writing them.
 */
package com.torneren.android.app.ads_analytics

import android.os.Bundle

import androidx.core.os.bundleOf

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.HashUtils
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.ActiveZipTracker
import com.torneren.android.app.utils.location.ZipQueries

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("Use BrazeAnalytics instead.")
object HTVEventTrackingUtils : BrazeAnalytics, CoroutineScope, KoinComponent {

    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job and no shared job ties the launched coroutines together.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Default + CoroutineName("HTVEventTrackingUtils")

    /**
     * Resolved lazily through Koin on first use, so Koin must be started before any method that
     * reaches this or application runs.
     */
    private val getContentMeta: GetContentMeta by inject()

    private val application: HTVApplication by inject()
    private val context get() = application.applicationContext
    private val brazeInstance get() = Braze.getInstance(context)
    /**
     * Looked up again on every access rather than cached; it can be null, which is why every
     * attribute write below uses a safe call and is skipped in that case.
     */
    private val brazeUser get() = Braze.getInstance(context).currentUser

    private const val EVENT_PROPERTY_1 = "value1"
    private const val EVENT_PROPERTY_2 = "value2"
    private const val EVENT_PROPERTY_3 = "value3"
    private const val EVENT_PROPERTY_4 = "value4"
    private const val COID_PROPERTY = "COID"

    private const val CHECKED_WEATHER_EVENT = "Checked Weather"
    private const val NEWSCASTS_WATCHED_ATTRIBUTE = "Newscasts Watched"
    private const val WATCHED_NEWSCAST_EVENT = "Watched a Newscast"
    private const val VIEWED_STORY_EVENT = "Viewed a Story"
    private const val VIEWED_GALLERY_EVENT = "Viewed a Gallery"
    private const val VIDEOS_WATCHED_ATTRIBUTE = "Videos Watched"
    private const val VIEWED_VIDEO_EVENT = "Viewed a Video"
    private const val SHARED_CONTENT_EVENT = "Shared Content"
    private const val ENABLED_AUTOPLAY_VIDEO_ATTRIBUTE = "Enabled Autoplay Video"
    private const val FOLLOW_ME_WEATHER_ATTRIBUTE = "follow_me_weather"
    private const val ADDED_TO_SUBSCRIPTION_GROUP_EVENT = "added_to_subscription_group"
    private const val SUBSCRIPTION_GROUP_ID = "subscription_group_id"
    private const val ACTIVE_ZIP_ATTRIBUTE = "current_zip"
    private const val STORM_APPROACHING_ATTRIBUTE = "alerts_storm_approaching"
    private const val LIGHTNING_NEARBY_ATTRIBUTE = "alerts_lightning"
    private const val STORY_SHARED_CATEGORIES_ATTRIBUTE = "Story Shared Categories"
    private const val CATEGORY_VIEWED_EVENT_PREFIX = "Category_"
    private const val GEOHASH_ATTRIBUTE = "geohash"

    /**
     * Every non-null bundle value is stored as its toString, so numbers arrive as text; null
     * values are skipped. For example {COID=5, value1=null} becomes the single property COID="5",
     * and a null bundle logs the event with no properties.
     */
    fun sendEvent(eventName: String, parameters: Bundle?) {
        val brazeProperties = BrazeProperties()

        parameters?.let { bundle ->
            bundle.keySet().forEach { key ->
                bundle[key]?.let {
                    brazeProperties.addProperty(key, it.toString())
                }
            }
        }

        brazeInstance.logCustomEvent(eventName, brazeProperties)
    }

    override fun checkedWeather() {
        sendEvent(CHECKED_WEATHER_EVENT, null)
    }

    override fun watchedANewcast() {
        sendEvent(WATCHED_NEWSCAST_EVENT, null)
        // Each call adds exactly one to the running counter, alongside the event.
        brazeUser?.incrementCustomUserAttribute(NEWSCASTS_WATCHED_ATTRIBUTE, 1)
    }

    override fun viewedAStory() {
        sendEvent(VIEWED_STORY_EVENT, null)
    }

    override fun viewedAGallery() {
        sendEvent(VIEWED_GALLERY_EVENT, null)
    }

    /**
     * Copies at most the first four nav_context entries into value1 to value4; missing entries
     * stay null. Entries beyond the fourth are ignored, since the destination has only
     * four slots.
     */
    private fun getParametersFromNavContextAndCoid(meta: Meta?, coid: Int): Bundle {
        val params = arrayOfNulls<String>(4)
        // Example: nav_context ["News","Local"] fills params[0] and params[1] and leaves value3
        // and value4 null; sendEvent then drops those null entries.
        meta?.nav_context?.let { it.copyInto(destination = params, endIndex = minOf(it.size, params.size)) }
        return bundleOf(
            EVENT_PROPERTY_1 to params[0],
            EVENT_PROPERTY_2 to params[1],
            EVENT_PROPERTY_3 to params[2],
            EVENT_PROPERTY_4 to params[3],
            COID_PROPERTY to coid.toString()
        )
    }

    /**
     * The category event is sent from a launched coroutine, so it may reach Braze after the
     * counter increment and first-view event below.
     */
    override fun watchedAVideo(meta: Meta?, coid: Int) {
        storyViewedCategories(meta, coid)
        brazeUser?.incrementCustomUserAttribute(VIDEOS_WATCHED_ATTRIBUTE, 1)

        // The flag is stored before sending, so "Viewed a Video" is logged at most once while the
        // stored flag stays true; it carries no properties.
        if (SharedPrefsUtils.userViewedAVideo.not()) {
            SharedPrefsUtils.userViewedAVideo = true
            sendEvent(VIEWED_VIDEO_EVENT, bundleOf())
        }
    }

    override fun sharedAContent(meta: Meta?, coid: Int) {
        launch {
            // The parameter is shadowed by a non-null local: the given meta is used if present,
            // otherwise it is fetched by coid, and the coroutine ends with nothing sent if neither
            // gives one.
            val meta = meta ?: getContentMeta.execute(coid).rightOrNull() ?: return@launch
            sendEvent(
                SHARED_CONTENT_EVENT,
                getParametersFromNavContextAndCoid(meta, coid)
            )
            // The last nav context is appended to the user's shared-categories array only when it
            // is not blank.
            meta.lastNavContext().takeIf { it.isNotBlank() }?.let { category ->
                brazeUser?.addToCustomAttributeArray(STORY_SHARED_CATEGORIES_ATTRIBUTE, category)
            }
        }
    }

    override fun setEnabledAutoplayVideos(enabled: Boolean) {
        brazeUser?.setCustomUserAttribute(ENABLED_AUTOPLAY_VIDEO_ATTRIBUTE, enabled)
    }

    override fun setFollowMeWeatherOn(enabled: Boolean) {
        brazeUser?.setCustomUserAttribute(FOLLOW_ME_WEATHER_ATTRIBUTE, enabled)
    }

    override fun setStormApproachingOn(enabled: Boolean) {
        brazeUser?.setCustomUserAttribute(STORM_APPROACHING_ATTRIBUTE, enabled)
    }

    override fun setLightningNearbyOn(enabled: Boolean) {
        brazeUser?.setCustomUserAttribute(LIGHTNING_NEARBY_ATTRIBUTE, enabled)
    }

    /**
     * With location permission the current-location zip is used, otherwise the manually entered
     * zip; if the chosen one fails validation the default zip replaces it. For example, no
     * permission and an invalid manual entry gives defaultZip.
     */
    override fun updateBrazeCurrentZip() {
        val zip: String? = if (context.hasLocationPermissions()) {
            ActiveZipTracker.userCurrentLocationZip
        } else {
            ActiveZipTracker.userManuallyInputtedZip
        }.takeIf { DataUtils.isZipValid(it) }
        val currentZip = zip ?: ActiveZipTracker.defaultZip

        brazeUser?.setCustomUserAttribute(ACTIVE_ZIP_ATTRIBUTE, currentZip)
    }

    /**
     * Uses the same meta fallback as sharedAContent; the resulting event carries only the COID
     * property.
     */
    override fun storyViewedCategories(meta: Meta?, coid: Int) {
        launch {

            val meta = meta ?: getContentMeta.execute(coid).rightOrNull() ?: return@launch
            // For example " Local News " becomes "Local_News", giving the event
            // "Category_Local_News". A blank category is null here, so nothing is
            // logged.
            val category = meta.lastNavContext().takeIf { it.isNotBlank() }?.trim { it <= ' ' }?.replace(' ', '_') ?: return@launch
            var eventName = CATEGORY_VIEWED_EVENT_PREFIX
            eventName += category
            sendEvent(
                eventName,
                bundleOf(
                    COID_PROPERTY to coid.toString()
                )
            )
        }
    }

    override fun setUserPushSubscription(alertName: String, subscribed: Boolean) {
        // alertName is used as the attribute key exactly as given.
        brazeUser?.setCustomUserAttribute(alertName, subscribed)
    }

    override fun setUserEmail(email: String) {
        brazeUser?.setEmail(email)
    }

    override fun changeUser(email: String) {
        // The Braze user ID is the SHA-256 hash of the email rather than the email itself;
        // setUserEmail stores the plain address separately.
        brazeInstance.changeUser(HashUtils.getSHA256(email))
    }

    /**
     * A null group is dropped by sendEvent, so the event is logged without subscription_group_id.
     */
    override fun sendAddedToSubscriptionGroupEvent(subscriptionGroup: String?) {
        sendEvent(
            ADDED_TO_SUBSCRIPTION_GROUP_EVENT,
            bundleOf( SUBSCRIPTION_GROUP_ID to subscriptionGroup )
        )
    }

    override fun setUserGeoHash(geoHash: String) {
        brazeUser?.setCustomUserAttribute(GEOHASH_ATTRIBUTE, geoHash)
    }

    override fun unSetUserGeoHash() {
        brazeUser?.unsetCustomUserAttribute(GEOHASH_ATTRIBUTE)
    }

    /**
     * Builds the list from the valid stored zips and then appends the follow-me zip only when
     * follow-me is enabled, it is valid and it is not already present. Example: stored
     * ["12345","bad"] with follow-me "67890" gives ["12345","67890"].
     */
    override fun refreshUserSevereWeatherZips() {
        val zips = mutableListOf<String>()
        val followMeZip = ActiveZipTracker.followMeZip

        SharedPrefsUtils.getSevereWeatherZips()
            ?.filter { DataUtils.isZipValid(it) }.orEmpty()
            .takeIf { it.isNotEmpty() }?.let {
                zips += it
            }

        if (SharedPrefsUtils.isFollowMeEnabled() && DataUtils.isZipValid(followMeZip) && zips.contains(followMeZip).not()) {
            zips.add(followMeZip!!)
        }

        // The array is written even when empty, replacing whatever Braze held before.
        brazeUser?.setCustomAttributeArray("alerts_weather_zips", zips.toTypedArray())
        // The same zips are also passed to ZipQueries.instance, one ZipQuery per zip with an empty
        // second argument.
        ZipQueries.instance.add(zips.map { ZipQueries.ZipQuery(it, "") })
    }
}
