/*
 * Turns playback of an ad video into tracking calls, driven by the VideoEventListener callbacks
 * that NtvVideoTracker receives. onVideoLoaded schedules percentile and position markers as
 * ExoPlayer messages, starts the cumulative PausableTimers and fires the start keys. Play, pause,
 * finish and fullscreen changes share lastPlaybackPosition and totalPlayedTime to measure watched
 * time. They fire continuous progress keys and time-on-content requests from that measure. Every
 * key list ends up in TrackableEventNotifier through fireTrackingKeys.
 */
package net.sydalor.sdk.analytics

import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.PausableTimer
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState

internal class NtvVideoTracker(adData: NtvAdData, exoPlayer: ExoPlayer) : VideoEventListener {
    private enum class TimeOnContentType {
        Total,
        Incremental
    }

    private val player = exoPlayer
    private val adDataRef: WeakReference<NtvAdData?> = WeakReference(adData)
    /**
     * The two !! reads throw during construction when the ad data has no video tracking or no base
     * tracking URL, so only video ads can build this tracker.
     */
    private val videoTracking = adData.videoTracking!!
    private val baseTrackingUrl = adData.videoBaseTrackingUrl!!
    private var lastPlaybackPosition: Long = 0
    private var totalPlayedTime: Long = 0
    /**
     * Continuous keys are seconds turned into milliseconds, so "5" becomes 5000; the map is
     * mutable so each fired entry can be removed and fire only once.
     */
    private val progressKeys = videoTracking.progress.content?.continuous?.mapKeys { (key: String) -> key.toLong() * 1000 }?.toMutableMap()
    /**
     * Cumulative keys become millisecond delays for the PausableTimers made in onVideoLoaded.
     */
    private val cumulativeKeys = videoTracking.progress.content?.cumulative?.mapKeys { (key: String) -> key.toLong() * 1000 }?.toMutableMap()
    private val timers = mutableListOf<PausableTimer>()

    private fun scheduleTrackingAt(trackAt: Long, list: List<String>, exoPlayer: ExoPlayer, data: NtvAdData) {
        // The message runs fireTrackingKeys on the main looper when playback reaches trackAt
        // milliseconds.
        val message = exoPlayer.createMessage { _, _ -> fireTrackingKeys(list, data) }
        message.setLooper(Looper.getMainLooper()).setPosition(trackAt).send()
    }

    /// iterates through progressKeys and fires any tracking keys that are lower than the elapsed time
    private fun fireElapsedKeys(elapsed: Long, data: NtvAdData?) {
        data ?: return
        // Keys are collected first and removed after the loop, because removing during forEach
        // would modify the map while it is being iterated.
        val removeQueue = mutableListOf<Long>()
        progressKeys?.forEach { (k, v) ->
            if (elapsed >= k) {
                fireTrackingKeys(v, data)
                removeQueue.add(k)
            }
        }
        removeQueue.forEach { progressKeys?.remove(it) }
    }

    private fun fireTimeOnContent(elapsed: Long, type: TimeOnContentType) {
        try {
            // Every call adds its elapsed value to the running total, whichever type is passed.
            totalPlayedTime += elapsed
            val trackingId = CoreConfigService.config.timeOnContentActionType
            // Elapsed 4000 with trackingId 7 appends "7&ntv_v=4000"; the Total type also appends
            // "&ntv_tv=" with the running sum.
            var url = "$baseTrackingUrl$trackingId&ntv_v=$elapsed"
            if (type == TimeOnContentType.Total) {
                url += "&ntv_tv=$totalPlayedTime"
            }

            CoreRequestService.request(url) { response ->
                CoreErrorReporting.reportHttpFailure(response, "fireTimeOnContentTracking", url)
            }
        } catch (t: Throwable) {
            // Failures are recorded and not rethrown, so a tracking error cannot break playback
            // callbacks.
            CoreErrorReporting.recordError(CoreCompositeError(t, "Failed fireTimeOnContentTracking"))
        }
    }

    internal fun fireTrackingKeys(keysToTrack: List<String>, data: NtvAdData?) {
        try {
            val map = videoTracking.map
            // data!! throws once the weak reference has been cleared; the catch below only logs
            // it.
            TrackableEventNotifier.notifyTrackingKeys(keysToTrack, map, data!!)
        } catch (exception: Exception) {
            Log.e(" failed to fireVideoTrackingWithKeys: ${exception.message}", exception)
        }
    }

    override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) {}
    override fun onVideoExitFullscreen(player: VideoPlayer) {
        // Elapsed is measured from the position saved at the last Play.
        val elapsed = this.player.currentPosition - lastPlaybackPosition
        this.fireTimeOnContent(elapsed, TimeOnContentType.Total)
        videoTracking.events.content?.exitFullscreen?.let { fireTrackingKeys(it, adDataRef.get()) }
    }

    override fun onVideoFullscreen(player: VideoPlayer) {
        videoTracking.events.content?.fullscreen?.let { fireTrackingKeys(it, adDataRef.get()) }
        videoTracking.events.content?.click?.let { fireTrackingKeys(it, adDataRef.get()) }
    }

    override fun onVideoLearnMore(player: VideoPlayer) {}
    override fun onVideoLoaded(player: VideoPlayer) {
        val data = adDataRef.get() ?: return
        val exoPlayer = this.player
        val markerKeys = videoTracking.progress.content
        markerKeys?.let {
            it.percentile?.forEach { (k, v) ->
                val trackAt = ((k.toFloat() * this.player.duration) / 100f).toLong()
                scheduleTrackingAt(trackAt, v, exoPlayer, data)
            }
        }
        markerKeys?.position?.forEach { (k, v) ->
            val trackAt = k.toLong() * 1000L
            scheduleTrackingAt(trackAt, v, exoPlayer, data)
        }

        // cumulative timers of video playback
        cumulativeKeys?.forEach { (k, v) ->
            val timer = PausableTimer(k) {
                try {
                    fireTrackingKeys(v, data)
                    timers.remove(it)
                    Log.d("Cumulative timer finished: $k")
                } catch (exception: Exception) {
                    Log.e("Error firing cumulative timer: $k", exception)
                }
            }
            timers.add(timer)
            timer.resume()
        }

        // fire video start event
        videoTracking.events.content?.videoStart?.let { fireTrackingKeys(it, data) }
    }

    override fun onVideoProgress(progress: Long, player: VideoPlayer) {}
    override fun onVideoStateChange(state: VideoState, player: VideoPlayer) {
        when (state) {
            VideoState.Play -> {
                timers.forEach { it.resume() }
                // This position is the baseline that Pause, Finished and exit fullscreen subtract
                // from.
                lastPlaybackPosition = this.player.currentPosition
                // if we have previously played content, fire a resume event
                if (totalPlayedTime > 0) {
                    videoTracking.events.content?.resume?.let { fireTrackingKeys(it, adDataRef.get()) }
                }
            }
            VideoState.Pause -> {
                timers.forEach {
                    if (it.isPaused) {
                        it.pause()
                    }
                }
                // Continuous keys compare against the time since the last Play, not against the
                // whole video position.
                val elapsed = this.player.currentPosition - lastPlaybackPosition
                this.fireElapsedKeys(elapsed, adDataRef.get())
                fireTimeOnContent(elapsed, TimeOnContentType.Incremental)
                videoTracking.events.content?.pause?.let { fireTrackingKeys(it, adDataRef.get()) }
            }
            VideoState.Finished -> {
                val elapsed = this.player.currentPosition - lastPlaybackPosition
                this.fireElapsedKeys(elapsed, adDataRef.get())
                fireTimeOnContent(elapsed, TimeOnContentType.Incremental)
                videoTracking.events.content?.videoEnd?.let { fireTrackingKeys(it, adDataRef.get()) }
            }

            // pause timers if buffering
            VideoState.Buffering -> timers.forEach { if (it.isPaused) { it.pause() } }
            else -> {}
        }
    }
}
