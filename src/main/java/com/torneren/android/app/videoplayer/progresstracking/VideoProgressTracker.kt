package com.torneren.android.app.videoplayer.progresstracking

import androidx.media3.exoplayer.ExoPlayer
import com.torneren.android.app.utils.CountdownHelper
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaylistItem
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Track the current position of the active VideoPlayer. Check for any triggers that are defined.
 *
 * check progress at a regular interval
 * call triggers as appropriate
 *
 * @param player the ExoPlayer instance that this tracker is attached to.
 * @param checkInterval the interval at which to check the current video position to see if a
 * trigger should be fired. If null, no periodic checks are made.
 * The triggers will be fired as tracking progresses.  Therefore, if seeking occurs and a trigger is jumped over,
 * it won't be fired.
 */
abstract class VideoProgressTracker(val player: ExoPlayer, checkInterval: Long? = null) : CoroutineScope {

    /**
     * Built on each access, so every launch runs on Default.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + CoroutineName(this.LOG_TAG)

    /**
     * Null when no checkInterval is given; start and stop then only log and no triggers are
     * checked.
     */
    private val countdownHelper: CountdownHelper? = checkInterval?.let {
        CountdownHelper(delayMs = it) { tick -> getPlaybackInfoAndCheckTriggers(tick ?: 0) }
    }

    /**
     * If provided, this is the UUID of the video being played which is held in PlaylistItem
     * and is set in onVideoStarted
     */
    open var currentUUID: String? = null

    open val triggers = listOf<VideoProgressTrigger>()

    open fun start() {
        Timber.tag(LOG_TAG)
        Timber.v("start")
        // Stopping first means a repeated start restarts the countdown rather than adding a second
        // one.
        countdownHelper?.stop()
        countdownHelper?.start()
    }

    open fun stop() {
        Timber.tag(LOG_TAG)
        Timber.v("stop")
        countdownHelper?.stop()
    }

    open fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {
        Timber.tag(LOG_TAG)
        Timber.v("onVideoStarted. isAd: $isAd")
        currentUUID = playlistItem?.videoUUID
        resetRecords()
    }

    open fun onVideoEnded(isAd: Boolean) {
        Timber.tag(LOG_TAG)
        Timber.v("onVideoEnded. isAd: $isAd")
    }

    private fun resetRecords() {
        Timber.tag(LOG_TAG)
        Timber.v("resetRecords")
        triggers.forEach {
            it.wasTriggered = false
        }
    }

    private fun getPlaybackInfoAndCheckTriggers(tick: Int) {
        // Each tick launches its own coroutine, so a slow read on Main does not block the
        // countdown. Reading and processing both run on Main, alongside resetRecords.
        launch(Dispatchers.Main) {
            val playbackInfo = getCurrentPlaybackInfo()
            // Live streams, ads and unknown or zero duration or position are skipped, which also
            // keeps the percentage division away from zero.
            if (
                !playbackInfo.isLive &&
                !playbackInfo.isPlayingAd &&
                playbackInfo.duration > 0 &&
                playbackInfo.currentPosition > 0
            ) {
                processTriggers(triggers, playbackInfo)
            }
        }
    }

    /**
     * Reads the current player state on the Main dispatcher.
     */
    private suspend fun getCurrentPlaybackInfo() = withContext(Dispatchers.Main) {
        PlaybackInfo(
            player.isPlayingAd,
            player.isCurrentMediaItemDynamic,
            player.contentPosition,
            player.contentDuration
        )
    }

    private fun processTriggers(triggers: List<VideoProgressTrigger>, playbackInfo: PlaybackInfo) {
        // Fraction played, 0..1 scale: 30000 ms of 120000 ms gives 0.25, so a trigger at 0.25
        // fires here.
        val percentage = playbackInfo.currentPosition.toFloat() / playbackInfo.duration
        val timeRemaining = playbackInfo.duration - playbackInfo.currentPosition

        // Each trigger fires at most once per video; wasTriggered is cleared only in resetRecords
        // when a new video starts.
        triggers.filter { !it.wasTriggered }
            .filter {
                // Triggers of any other type never match and so never fire.
                when (it) {
                    is PercentageTrigger -> percentage >= it.percentage
                    is RemainingTimeTrigger -> timeRemaining <= it.timeLeftInMs
                    else -> false
                }
            }.forEach {
                // Marked before the callback runs, so a callback that throws still counts as
                // fired.
                it.wasTriggered = true
                Timber.tag(LOG_TAG)
                Timber.v("triggering $it")
                it.onTriggered.invoke()
            }
    }

    open fun onSeek(fromTime: Long, toTime: Long) {
        Timber.tag(LOG_TAG)
        Timber.v("onSeek from $fromTime to $toTime")
    }

    open fun onPlayPauseButtonClicked(play: Boolean) {
        Timber.tag(LOG_TAG)
        Timber.v("onPlayPauseButtonClicked. play: $play")
    }

    open fun onPlayerReadyAndResumed() {
        Timber.tag(LOG_TAG)
        Timber.v("onPlayerReadyAndResumed")
    }

    open fun onPlayerReadyAndPaused() {
        Timber.tag(LOG_TAG)
        Timber.v("onPlayerReadyAndPaused")
    }
}
