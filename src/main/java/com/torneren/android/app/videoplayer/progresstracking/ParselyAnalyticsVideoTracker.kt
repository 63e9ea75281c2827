/*
 * Reports playback of the player's current playlist item to Parse.ly through the base tracker's
 * lifecycle callbacks. Starting or resuming calls the play tracking, pausing calls the pause
 * tracking, and stopping or ending a non-ad video resets the tracked video. Article content and
 * nowcast data are each turned into ParselyVideoMetadata plus a URL. If no usable URL or id can be
 * derived, an error is logged and nothing is sent.
 */
package com.torneren.android.app.videoplayer.progresstracking

import androidx.media3.exoplayer.ExoPlayer
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.ads_analytics.ParselyWrapper
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.parsely.parselyandroid.ParselyVideoMetadata
import timber.log.Timber

class ParselyAnalyticsVideoTracker(
    player: ExoPlayer,
    val adapter: PlayerAdapter,
    private val appConfigManager: AppConfigManager,
): ExoVideoProgressTracker(player) {
    /**
     * Tracks a play of the current playlist item's source content, if it is an article or a nowcast.
     */
    fun trackCurrentItemPlay() {
        // A missing current item, or content that is neither DetailContent nor NowcastData, sends
        // nothing.
        when (val content = adapter.currentPlaylistItem?.sourceContent) {
            is DetailContent -> trackVideoPlay(content)
            is NowcastData -> trackNowcastPlay(content)
        }
    }

    override fun onPlayerReadyAndPaused() {
        super.onPlayerReadyAndPaused()

        ParselyWrapper.trackVideoPause()
    }

    override fun onPlayerReadyAndResumed() {
        super.onPlayerReadyAndResumed()

        trackCurrentItemPlay()
    }

    override fun onVideoEnded(isAd: Boolean) {
        super.onVideoEnded(isAd)

        // Only a content ending resets; an ad ending leaves the tracked video untouched.
        if (!isAd) {
            ParselyWrapper.resetVideo()
        }
    }

    override fun start() {
        super.start()

        trackCurrentItemPlay()
    }

    override fun stop() {
        ParselyWrapper.resetVideo()

        super.stop()
    }

    fun trackNowcastPlay(nowcast: NowcastData) {
        // A null config or domain makes the URL null, which the check below rejects.
        val url = appConfigManager.appConfig?.domain?.plus("/nowcast")
        // Drops the last path segment, e.g. "live/abc/index.m3u8" gives "live/abc"; a stream with
        // no "/" is kept whole.
        val videoId = nowcast.stream?.substringBeforeLast("/")
        if (url.isNullOrBlank() || videoId.isNullOrBlank()) {
            Timber.tag(LOG_TAG).e("Tried to track nowcast play but could not get a valid url or video id.")
            return
        }
        val meta = ParselyVideoMetadata(
            null,
            videoId,
            null,
            null,
            null,
            nowcast.programTitle,
            null,
            1800,
        )
        ParselyWrapper.trackVideoPlay(url, meta)
    }

    fun trackVideoPlay(videoContent: DetailContent) {
        val url = videoContent.url
        // Only Video carries a duration; other content reports 0, and a null Video duration also
        // becomes 0 below.
        val durationSeconds = when (videoContent) {
            is Video -> videoContent.duration
            else -> 0
        }
        if (url.isNullOrBlank()) {
            Timber.tag(LOG_TAG).e("Tried to track play, but content's url is blank or null. coid: ${videoContent.coid}")
            return
        }
        // Collections are split on both the encoded and the plain comma, e.g. "news%2Csports,tv"
        // gives news, sports and tv.
        val content = ParselyVideoMetadata(
            videoContent.author?.name?.let { arrayListOf(it) },
            videoContent.coid.toString(),
            videoContent.meta?.section,
            videoContent.meta?.all_collections?.split("%2C", ",")?.let { List(it.size, it::get) },
            videoContent.image?.crops?.get("thumb")?.url,
            videoContent.title,
            videoContent.pub_date?.let { HtvDateUtils.getCalendarFromDate(it) },
            durationSeconds ?: 0,
        )

        ParselyWrapper.trackVideoPlay(url, content)
    }
}
