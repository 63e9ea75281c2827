/*
 * Sends Firebase video events through FirebaseAnalyticsManager for content starts and completions,
 * seeks, play clicks and pauses. It also sends events at the 25, 50 and 75 percent progress marks,
 * which the inherited countdown checks every 2000 ms. Each event carries a Bundle of dimensions
 * from getVideoBundle and a Meta from getVideoMeta, both derived from currenPlaylistItem as set by
 * the base onVideoStarted. When no item is set, both are null and a warning is logged, but the
 * event is still sent with nulls.
 */
package com.torneren.android.app.videoplayer.progresstracking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.exoplayer.ExoPlayer
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.videoplayer.PlaylistItem
import timber.log.Timber

/**
 * [VideoProgressTracker] that logs Firebase events
 */
open class FirebaseAnalyticsVideoTracker (player: ExoPlayer, private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ExoVideoProgressTracker(player, 2000)  {

    /**
     * Each mark fires once per item, on the first tick at or past it. For a 60000 ms video that is
     * 15000, 30000 and 45000 ms. A seek past several marks fires them together on one tick, in
     * list order.
     */
    override val triggers: List<VideoProgressTrigger> = listOf(
            PercentageTrigger(0.25.toFloat()) {
                firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoContentPlayedFirstQuarter(getVideoBundle()), getVideoMeta())
            },
            PercentageTrigger(0.5.toFloat()) {
                firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoContentPlayedSecondQuarter(getVideoBundle()), getVideoMeta())
            },
            PercentageTrigger(0.75.toFloat()) {
                firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoContentPlayedThirdQuarter(getVideoBundle()), getVideoMeta())
            })

    private fun getVideoBundle(): Bundle? {
        if (currenPlaylistItem == null) {
            Timber.tag(LOG_TAG).w("GetVideoBundle - Could not send Firebase event for recommendation: " +
                    "currenPlaylistItem is null.")
            return null
        }

        // check to see if this is the NowCast or cream players
        if (currenPlaylistItem!!.isNowcast) {
            val pageTitle = getNowcastProgramTitle(currenPlaylistItem!!)
            val videoType = if (currenPlaylistItem!!.isLive) "Nowcast Live" else "Nowcast VOD"

            return bundleOf(
                    FirebaseAnalyticsDimension.VideoType.name to videoType,
                    FirebaseAnalyticsDimension.PageTitle.name to pageTitle
            )
        } else {
            val is_live = if (currenPlaylistItem!!.isLive) "Live" else "Clip"
            // A recommendation item is typed cream_video whether it is live or not. Any other item
            // is Live or Clip, depending on isLive.
            val videoType =
                    if (currenPlaylistItem!!.sourceContent is FullVideoRecommendationData) "cream_video" else is_live
            return bundleOf(
                    FirebaseAnalyticsDimension.Coid.name to "${currenPlaylistItem!!.id}",
                    FirebaseAnalyticsDimension.PublishDate.name to "${currenPlaylistItem!!.date}",
                    FirebaseAnalyticsDimension.VideoUUID.name to currenPlaylistItem!!.videoUUID.orEmpty(),
                    FirebaseAnalyticsDimension.VideoType.name to videoType
            )
        }
    }

    private fun getVideoMeta(): Meta? {
        if (currenPlaylistItem == null) {
            Timber.tag(LOG_TAG).w("GetVideoMeta - Could not send Firebase event for recommendation: currenPlaylistItem is null")
            return null
        }
        val sourceContent = currenPlaylistItem!!.sourceContent

        // Only recommendation data and DetailContent carry meta. A recommendation without
        // magnumData, and any other content type, give null.
        return when (sourceContent) {
            is FullVideoRecommendationData -> {
                sourceContent.magnumData?.meta
            }

            is DetailContent -> {
                sourceContent.meta
            }

            else -> {
                null
            }
        }
    }

    override fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {
        // super must run first, because it stores playlistItem, which the bundle and meta below
        // are built from. Ad starts only update that state.
        super.onVideoStarted(isAd, playlistItem)
        if (!isAd) {
            val videoBundle = getVideoBundle()
            val videoMeta = getVideoMeta()

            firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoContentBegins(videoBundle), videoMeta)
        }
    }


    override fun onVideoEnded(isAd: Boolean) {
        super.onVideoEnded(isAd)
        // Ads are not reported as completed; only the base logging runs for them.
        if (!isAd) {
            val videoBundle = getVideoBundle()
            val videoMeta = getVideoMeta()

            firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoContentCompleted(videoBundle), videoMeta)
        }
    }

    override fun onSeek(fromTime: Long, toTime: Long) {
        super.onSeek(fromTime, toTime)
        val videoBundle = getVideoBundle()
        val videoMeta = getVideoMeta()

        // Equal times, a seek to the same position, are reported as backward. Seeks are reported
        // for ads too, since this callback has no isAd flag.
        val event = if (toTime > fromTime) {
            FirebaseEvent.UserScrubsVideoPlayerForward(videoBundle)
        } else {
            FirebaseEvent.UserScrubsVideoPlayerBackward(videoBundle)
        }
        firebaseAnalyticsManager.sendVideoEvent(event, videoMeta)
    }

    override fun onPlayPauseButtonClicked(play: Boolean) {
        super.onPlayPauseButtonClicked(play)
        // Only a press that starts playback is reported; pause presses send nothing here.
        if (play) {
            val videoBundle = getVideoBundle()
            val videoMeta = getVideoMeta()
            firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.UserInteractedWithPlayerStartButton(videoBundle), videoMeta)
        }
    }
    /**
     * Uses the NowcastData program title when the source is NowcastData with a non-null title, and
     * otherwise the item's title.
     */
    internal fun getNowcastProgramTitle(currentPlaylistItem: PlaylistItem): String {
        val sourceContent = currentPlaylistItem.sourceContent as? NowcastData
        sourceContent?.programTitle?.let {
            return it
        }
        // a fallback should we not have any valid source content
        return currentPlaylistItem.title
    }


    override fun onPlayerReadyAndPaused() {
        super.onPlayerReadyAndPaused()
        val videoBundle = getVideoBundle()
        val videoMeta = getVideoMeta()
        // Sent on every ready-and-paused callback, ads included, because this callback has no isAd
        // flag.
        firebaseAnalyticsManager.sendVideoEvent(FirebaseEvent.VideoPlayerPaused(videoBundle), videoMeta)
    }
}
