/*
 * Declares the tracking calls the app makes to Braze. Most are named user actions with no
 * arguments. Others set or clear user attributes, switch the current user or flush queued data,
 * and a few take a Meta plus an integer coid for content-based events. Implementations choose the
 * event names and attribute keys.
 */
package com.torneren.android.app.ads_analytics

import com.elnefen.magnumapi.network.model.data.Meta
import java.security.NoSuchAlgorithmException

interface BrazeAnalytics {

    fun checkedClosingsAndDelays()

    fun checkedNearMeMap()

    fun checkedRadar()

    fun checkedTrafficMap()

    fun checkedWeather()

    fun checkedWeatherAlerts()

    fun checkedWeatherPage()

    fun clickedBreakingNewsBar()

    /**
     * Java callers must handle the declared NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun changeUser(email: String)

    fun refreshUserSevereWeatherZips()

    fun requestImmediateDataFlush()

    fun scrolledToTopPicks()

    fun sendAddedToSubscriptionGroupEvent(subscriptionGroup: String?)

    fun setEnabledAutoplayVideos(enabled: Boolean)

    fun setFollowMeWeatherOn(enabled: Boolean)

    fun setLightningNearbyOn(enabled: Boolean)

    fun setStormApproachingOn(enabled: Boolean)

    fun setUserEmail(email: String)

    fun setUserGeoHash(geoHash: String)

    fun setUserPushSubscription(alertName: String, subscribed: Boolean)

    fun sharedAContent(meta: Meta?, coid: Int): Unit

    fun storyViewedCategories(meta: Meta?, coid: Int): Unit

    fun unSetUserGeoHash()

    fun updateBrazeCurrentZip()

    fun viewedAGallery()

    fun viewedAStory()

    fun viewedNearMeArticle()

    fun watchedANewcast()

    fun watchedAVideo(meta: Meta?, coid: Int): Unit

    fun watchedLiveNews()

    fun watchedVideocast()

    fun watchedVodNews()
}
