/*
 * Adds analytics reporting, accessibility announcements and the core player UI on top of the
 * Chromecast-capable player fragment. When a player is built, buildVideoProgressTracker combines a
 * Parsely tracker, optional Firebase and Cream recommendation trackers, and any registered
 * trackers into one CompositeVideoTracker. Playback callbacks from the parent feed Firebase, Braze
 * and screen-view analytics or trigger spoken announcements. These callbacks cover fetched detail
 * content, the next playlist item, ad events and controls being shown or hidden. onCreateView must
 * assign playerUI before anything reads it, because reading an unassigned lateinit property
 * throws.
 */
package com.torneren.android.app.videoplayer.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.VideoProgressTracker
import com.torneren.android.app.videoplayer.progresstracking.CompositeVideoTracker
import com.torneren.android.app.videoplayer.progresstracking.CreamRecommendationsVideoTracker
import com.torneren.android.app.videoplayer.progresstracking.FirebaseAnalyticsVideoTracker
import com.torneren.android.app.videoplayer.progresstracking.ParselyAnalyticsVideoTracker
import com.torneren.android.app.videoplayer.ui.CorePlayerUI
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

@UnstableApi
open class HTVCoreVideoPlayerFragment: HTVChromecastVideoPlayerFragment() {

    /**
     * Koin's inject resolves each dependency lazily, on first access, so constructing the fragment
     * does not touch the container.
     */
    private val firebaseAnalyticsManager by inject<FirebaseAnalyticsManager>()
    private val analyticsService by inject<IAnalyticsService>()
    private val brazeAnalytics by inject<BrazeAnalytics>()
    private val creamRecommendationsRepository by inject<CreamRecommendationsRepository>()
    private val appConfigManager by inject<AppConfigManager>()
    private val firebaseUserPropertiesCoordinator by inject<FirebaseUserPropertiesCoordinator>()

    // Read on each access: no context is attached while the fragment is being constructed
    private val accessibilityEnabled: Boolean
        get() = accessibilityManager?.isEnabled ?: false
    /**
     * Like accessibilityEnabled, this falls back to false when the fragment has no context,
     * because accessibilityManager is then null.
     */
    private val touchExplorationEnabled: Boolean
        get() = accessibilityManager?.isTouchExplorationEnabled ?: false

    override lateinit var playerUI: CorePlayerUI

    /**
     * These flags are read only in buildVideoProgressTracker, so changing them affects only
     * trackers built afterwards.
     */
    override var trackFirebaseAnalytics = true
    override var enableCreamRecommendations = true
    /**
     * buildVideoProgressTracker copies these elements into a new list, so a tracker added after a
     * build is not part of that composite.
     */
    private val progressTrackers = arrayListOf<VideoProgressTracker>()

    override fun addVideoProgressTracker(tracker: VideoProgressTracker) {
        progressTrackers.add(tracker)
    }

    override fun removeVideoProgressTracker(tracker: VideoProgressTracker) {
        // Removes the first equal entry and does nothing if the tracker is absent; a tracker added
        // twice stays once.
        progressTrackers.remove(tracker)
    }

    /**
     * Children are ordered Parsely, Firebase, Cream, then registered trackers. For example, both
     * flags true plus two registered trackers gives five children.
     */
    override fun buildVideoProgressTracker(playerInstance: ExoPlayer): VideoProgressTracker {
        val trackers = arrayListOf<VideoProgressTracker>()
        trackers.add(ParselyAnalyticsVideoTracker(playerInstance, this, appConfigManager))
        if (trackFirebaseAnalytics) {
            trackers += FirebaseAnalyticsVideoTracker(
                playerInstance,
                firebaseAnalyticsManager
            )
        }
        if (enableCreamRecommendations) {
            trackers += CreamRecommendationsVideoTracker(
                playerInstance,
                this,
                creamRecommendationsRepository
            )
        }
        trackers += progressTrackers
        return CompositeVideoTracker(playerInstance, trackers)
    }

    /**
     * Both conditions are required, so an enabled service without touch exploration leaves the
     * controls behaving normally.
     */
    private fun isAccessibilityActive(): Boolean {
        return accessibilityEnabled && touchExplorationEnabled
    }

    private val accessibilityManager: AccessibilityManager?
        get() = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    override fun onResume() {
        super.onResume()

        // Keep the controls always visible while accessibility services are active
        toggleControlsAlwaysVisible(isAccessibilityActive())
    }

    // Show the controls again when content resumes after an ad while accessibility services are active
    override fun onAdEvent(adEvent: AdEvent) {
        super.onAdEvent(adEvent)
        // CONTENT_RESUME_REQUESTED is the IMA event sent when an ad break ends and content
        // playback should continue.
        if (adEvent.type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
            && isAccessibilityActive()
        ) {
            showControls(true)
        }
    }

    override fun onAboutToPlayNextVideo(item: PlaylistItem) {
        // Only recommendation items are reported here; any other item produces no event.
        if (item.isRecommendation) {
            // If sourceContent is not FullVideoRecommendationData, the safe cast yields null and
            // the event is still sent, with a null section.
            val recommendationContent = item.sourceContent as? FullVideoRecommendationData
            val recommendationMagnumContent = recommendationContent?.magnumData
            val section = recommendationMagnumContent?.meta
            Timber.tag(LOG_TAG).d("recommendation's magnumContent: $recommendationMagnumContent")
            val params = Bundle()
            params.putString(
                FirebaseAnalyticsDimension.Coid.name,
                item.id.toString()
            )
            params.putString(
                FirebaseAnalyticsDimension.PublishDate.name,
                item.date.toString()
            )
            // A missing UUID is reported as an empty string rather than being omitted.
            params.putString(FirebaseAnalyticsDimension.VideoUUID.name, item.videoUUID ?: "")

            // This fixed type keeps recommendation clicks apart from the "Live" and "Clip" values
            // set in onDetailContentFetchedAndAboutToPlay.
            params.putString(
                FirebaseAnalyticsDimension.VideoType.name, "cream_video"
            )
            val event = FirebaseEvent.VideoClicked(params)
            firebaseAnalyticsManager.sendVideoEvent(event, section)
        }
    }

    override fun onControlsHidden() {
        if (isAccessibilityActive()) {
            // An announcement event asks active accessibility services to speak its description
            // without moving focus.
            val event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            )
            event.contentDescription = "Video controls hidden"
            accessibilityManager?.sendAccessibilityEvent(event)
        }
    }

    override fun onControlsShown() {
        if (isAccessibilityActive()) {
            val event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            )
            event.contentDescription = "Video controls are being displayed"
            accessibilityManager?.sendAccessibilityEvent(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The back button finishes the whole hosting activity, not only this fragment. It does
        // nothing once the fragment is detached and activity is null.
        playerUI = CorePlayerUIImpl(this).apply {
            onBackButtonClick = {
                activity?.finish()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetailContentFetchedAndAboutToPlay(content: DetailContent) {
        val section = content.meta
        val contentType = content.type
        val coid = content.coid
        // A null publish date or UUID becomes an empty string, so every event carries the same
        // three keys.
        val publishDate = content.pub_date?.toString() ?: ""
        val videoUUID = content.uuid ?: ""
        val params = Bundle()
        params.putString(
            FirebaseAnalyticsDimension.Coid.name,
            coid.toString()
        )
        params.putString(
            FirebaseAnalyticsDimension.PublishDate.name,
            publishDate
        )
        params.putString(FirebaseAnalyticsDimension.VideoUUID.name, videoUUID)

        // Only livevideo is labelled "Live"; every other type, including null, becomes "Clip".
        when(contentType) {
            ContentType.livevideo -> {
                params.putString(
                    FirebaseAnalyticsDimension.VideoType.name, "Live"
                )
            }
            else -> {
                params.putString(
                    FirebaseAnalyticsDimension.VideoType.name, "Clip"
                )
            }
        }
        val event = FirebaseEvent.VideoClicked(params)
        // Braze records every fetched video, before and independent of the videocast check below.
        brazeAnalytics.watchedAVideo(section, coid)
        // Values are trimmed and compared ignoring case, so section " Weather " with subsection
        // "VideoCast" matches. A null section or subsection skips the block.
        if (section?.section?.trim()
                ?.equals("weather", ignoreCase = true) == true && section.subsection?.trim()
                ?.equals("videocast", ignoreCase = true) == true
        ) {
            brazeAnalytics.watchedVideocast()
            firebaseUserPropertiesCoordinator.trackFirstContentForecastVideo()
        }
        firebaseAnalyticsManager.sendVideoEvent(event, section)
        // A null content type passes a null type name to the screen view.
        analyticsService.sendScreenView(section, contentType?.name, coid.toString())
    }

    override fun updateButtonsAndCaptionsVisibilities() {
        super.updateButtonsAndCaptionsVisibilities()
        // Any orientation other than landscape counts as portrait, including an undefined one.
        val isPortrait =
            resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        // The first argument is true only when the fragment sits in ArticleDetailActivity. The
        // orientation is passed along so the UI can adjust the button for it.
        playerUI.showFullScreenButton((activity is ArticleDetailActivity), isPortrait)
    }
}
