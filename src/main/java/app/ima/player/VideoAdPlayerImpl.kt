/*
 * Plays the ad media that IMA hands over on the container's VideoPlayerView, and reports each
 * change to the callbacks IMA registered on that same container. loadAd points the view at the
 * media and announces it. playAd, pauseAd and stopAd move the view and a 250 ms progress timer
 * together. A paused flag decides whether a play is reported as a resume. The container holds the
 * current ad media list, the callbacks and the timer, so the view's completion and error listeners
 * find the same ad there.
 */
package app.ima.player

import android.net.Uri
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.Timer

/**
 * IMA's ad player for one container: plays the ad media on the container's VideoPlayerView and
 * reports load, play, pause and progress to the callbacks IMA registered on the container.
 */
class VideoAdPlayerImpl(private val container: ImaPlayerContainer) : VideoAdPlayer {
    /**
     * Set only by pauseAd, and cleared by playAd and stopAd; it is how playAd tells a resume from
     * a first play.
     */
    private var paused = false

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        // Clearing first leaves exactly one entry, so the firstOrNull lookup in VideoPlayerView's
        // end and error listeners picks this ad.
        container.adMediaInfos.clear()
        container.adMediaInfos.add(adMediaInfo)
        container.videoView?.setVideoURI(Uri.parse(adMediaInfo.url))
        container.callbacks.forEach { it.onLoaded(adMediaInfo) }
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        container.videoView?.start()
        startProgress()
        // Example: play, pause, play reports onPlay, onPause, onResume. A stop in between resets
        // the flag, so the next play reports onPlay again.
        if (paused) container.callbacks.forEach { it.onResume(adMediaInfo) }
        else container.callbacks.forEach { it.onPlay(adMediaInfo) }
        paused = false
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        container.videoView?.pause()
        stopProgress()
        paused = true
        container.callbacks.forEach { it.onPause(adMediaInfo) }
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        container.videoView?.stopPlayback()
        stopProgress()
        paused = false
    }

    override fun release() {
        container.videoView?.stopPlayback()
        stopProgress()
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        container.callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        container.callbacks.remove(callback)
    }

    override fun getAdProgress(): VideoProgressUpdate {
        val view = container.videoView ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        // Until the media is prepared, VideoView gives no positive duration, so IMA gets the
        // not-ready marker instead of a zero or negative total.
        if (view.duration <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        return VideoProgressUpdate(view.currentPosition.toLong(), view.duration.toLong())
    }

    /**
     * Scales the 0 to 1 view volume to 0 to 100, e.g. 0.35 gives 35; with no view the answer is
     * 100.
     */
    override fun getVolume(): Int = ((container.videoView?.volume ?: 1f) * 100).toInt()

    private fun startProgress() {
        // Cancelling first keeps a repeated playAd from leaving an earlier timer running next to
        // the new one.
        stopProgress()
        // The task first runs after 250 ms and then every 250 ms, on the Timer's own background
        // thread.
        container.progressTimer = Timer().apply { schedule(AdProgressTask(container), 250L, 250L) }
    }

    private fun stopProgress() {
        container.progressTimer?.cancel()
        container.progressTimer = null
    }
}
