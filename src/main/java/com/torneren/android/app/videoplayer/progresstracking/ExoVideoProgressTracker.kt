/*
 * Base tracker that turns ExoPlayer progress into one-shot triggers. When built with a check
 * interval, start runs a CountdownHelper whose every tick launches processTriggersLambda on this
 * tracker's coroutine scope. getCurrentPlaybackInfo reads position and duration on the main
 * thread, and processTriggers fires the triggers that are due. onVideoStarted stores the current
 * playlist item and clears every trigger's wasTriggered flag, so each item gets its triggers
 * again. The remaining callbacks only log; subclasses override them and call super.
 */
package com.torneren.android.app.videoplayer.progresstracking

import androidx.media3.exoplayer.ExoPlayer
import com.torneren.android.app.utils.CountdownHelper
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaybackInfo
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.VideoProgressTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import net.sydalor.android.zs.playbackInfoLambda
import net.sydalor.android.zs.processTriggersLambda

/**
 * A [VideoProgressTracker] that understands ExoPlayer
 */
abstract class ExoVideoProgressTracker(val player: ExoPlayer,
                                       checkInterval: Long? = null
) : VideoProgressTracker, CoroutineScope {
    /**
     * Null when no interval is given, in which case start and stop do nothing beyond logging and
     * this tracker never checks its triggers.
     */
    private val countdownHelper: CountdownHelper? = checkInterval?.let {
        CountdownHelper(
        delayMs = checkInterval,
        onTickAction = { launch { processTriggersLambda(this@ExoVideoProgressTracker) } }
    )
    }

    /**
     * A fresh context on each access with no Job in it, so stop halts only the countdown and does
     * not cancel coroutines already launched.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + CoroutineName(LOG_TAG)

    open val triggers: List<VideoProgressTrigger> = emptyList()
    open var currenPlaylistItem : PlaylistItem? = null

    override fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {
        Timber.tag(LOG_TAG).v("onVideoStarted. isAd: $isAd")
        currenPlaylistItem = playlistItem
        resetRecords()
    }

    override fun start(){
        Timber.tag(LOG_TAG).v("start")
        // stop is called before start so that start also works as a restart of a countdown that is
        // already running.
        countdownHelper?.stop()
        countdownHelper?.start()
    }
    override fun stop() {
        Timber.tag(LOG_TAG).v("stop")
        countdownHelper?.stop()
    }

    private fun resetRecords() {
        Timber.tag(LOG_TAG).v("resetRecords")
        triggers.forEach { it.wasTriggered = false }
    }
    override fun onPlayerReadyAndResumed() {
        Timber.tag(LOG_TAG).v("onPlayerReadyAndResumed")
    }

    override fun onPlayerReadyAndPaused() {
        Timber.tag(LOG_TAG).v("onPlayerReadyAndPaused")
    }

    /**
     * reads the player's position and duration on the main thread, where the player is accessed
     */
    internal suspend fun getCurrentPlaybackInfo(): PlaybackInfo = withContext(Dispatchers.Main) {
        playbackInfoLambda(this@ExoVideoProgressTracker)
    }

    /**
     * given the progress of the video, fire every trigger that has not fired yet
     * and whose percentage or remaining time has been reached
     */
    internal fun processTriggers(triggers: List<VideoProgressTrigger>, playbackInfo: PlaybackInfo) {
        // Example: position 30000 ms of 120000 ms gives progress 0.25 and timeLeft 90000. With
        // duration 0 the float division gives NaN at position 0, so no percentage trigger fires,
        // or Infinity past 0, so all of them fire.
        val progress = playbackInfo.currentPosition.toFloat() / playbackInfo.duration
        val timeLeft = playbackInfo.duration - playbackInfo.currentPosition
        triggers.filter { !it.wasTriggered }
            .filter {
                (it is PercentageTrigger && progress >= it.percentage) ||
                        (it is RemainingTimeTrigger && timeLeft <= it.timeLeftInMs)
            }
            .forEach {
                // The flag is set before the callback, so a trigger fires once per item even if
                // several ticks see it as due.
                it.wasTriggered = true
                Timber.tag(LOG_TAG).v("triggering $it")
                it.onTriggered()
            }
    }

    override fun onVideoEnded(isAd: Boolean) {
        Timber.tag(LOG_TAG).v("onVideoEnded. isAd: $isAd")
    }

    override fun onSeek(fromTime: Long, toTime: Long) {
        Timber.tag(LOG_TAG).v("onSeek from $fromTime to $toTime")
    }

    override fun onPlayPauseButtonClicked(play: Boolean) {
        Timber.tag(LOG_TAG).v("onPlayPauseButtonClicked. play: $play")
    }
}
