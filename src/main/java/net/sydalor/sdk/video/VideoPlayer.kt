/*
 * Wraps an ExoPlayer that is built at construction. Its listener callbacks feed
 * onPlayerStateChanged, which sets videoState, and the videoState setter then refreshes the
 * injectable's controls before notifying listeners. Setting videoInjectable unbinds the old view
 * (surface, button handlers, mute icon) before binding the new one. Fullscreen moves the video off
 * the inline surface and back again through didLaunchFullscreen and didCloseFullscreen. Position
 * polling runs in a main-scope coroutine only while playing. After releasePlayer the ExoPlayer is
 * released, so nothing should drive it afterwards.
 */
package net.sydalor.sdk.video

import android.content.Intent
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.R
import net.sydalor.sdk.analytics.NtvVideoTracker
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.PausableTimer
import net.sydalor.sdk.utils.findActivity
import net.sydalor.sdk.video.fullscreen.FullScreenVideoDialogFragment

/**
 * Plays a native video ad's source in the ad's injectable (or in the fullscreen dialog) and drives
 * its state machine: Init until the media is loaded, then Play, Pause, Buffering and Finished as the
 * player reports them, Invalid after a playback error or once the ad turns invalid. Every state
 * change, progress tick and fullscreen switch is passed to the registered [VideoEventListener]s,
 * among them the ad's own video tracker.
 */
open class VideoPlayer(adData: NtvAdData, injectable: NtvVideoAdInjectable?) {

    /**
     * Weak, so the player does not keep the ad alive. Each use null-checks it and then does
     * nothing when the ad is gone.
     */
    @JvmField
    protected val adDataRef: WeakReference<NtvAdData> = WeakReference(adData)

    /**
     * Assigned once in init from the injectable's context or NtvUtils.contextRef, and exposed to
     * Java as a plain field.
     */
    @JvmField
    val player: ExoPlayer

    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without a
     * concurrent-modification error. addEventListener keeps the entries unique.
     */
    val videoEventListeners = CopyOnWriteArrayList<VideoEventListener>()

    /**
     * Set only when the ad has both videoTracking and videoBaseTrackingUrl, and then also
     * registered as one of the event listeners.
     */
    internal var tracker: NtvVideoTracker? = null

    /**
     * Once true, autoplayTimerIfNeeded no longer starts or resumes the countdown.
     */
    var hasBeenClicked = false

    /** How often the playback position is reported while playing. */
    val pollIntervalMs = 250L

    /**
     * Set true on the first STATE_READY so that onVideoLoaded fires once. Nothing in this class
     * resets it.
     */
    private var loaded = false
    /**
     * Non-null only while a polling job may be running. startPositionPolling does not start a
     * second job while this one is active.
     */
    private var pollingJob: Job? = null
    /**
     * Remembered so that cleanSurface clears exactly the surface that was handed to the player.
     */
    private var surfaceView: SurfaceView? = null
    /**
     * Created lazily and then reused, so a resumed countdown continues instead of starting over.
     * play, pause and releasePlayer all pause it.
     */
    private var autoplayTimer: PausableTimer? = null

    /** Shows that the video plays muted; tapping it unmutes. */
    val mutedImageView: ImageView

    /**
     * Equal assignments are dropped, so listeners hear only real transitions. The controls are
     * synced before the listeners are told.
     */
    var videoState: VideoState = VideoState.Init
        set(value) {
            if (field == value) return
            field = value
            syncState()
            videoEventListeners.forEach { it.onVideoStateChange(value, this) }
        }

    /**
     * Assigning the same instance does nothing. Otherwise the old injectable is detached first, so
     * its buttons stop driving this player and the mute icon moves to the new container.
     */
    var videoInjectable: NtvVideoAdInjectable? = null
        set(value) {
            if (field === value) return
            detachInjectable()
            field = value
            attachInjectable()
        }

    /**
     * ExoPlayer reports an unknown duration as a negative value (C.TIME_UNSET), which is clamped
     * to 0 here.
     */
    val duration: Long
        get() = player.duration.coerceAtLeast(0L)

    val bufferPosition: Long
        get() = player.bufferedPosition

    /**
     * Muted means a volume of exactly 0. mute and unmute only ever set 0 or 1.
     */
    val isMuted: Boolean
        get() = player.volume == 0f

    /**
     * Order matters. The player exists before the mute icon and its listener are set up. The
     * tracker and the injectable's listener are registered before the injectable is attached, and
     * loading comes last so that the first player callbacks reach every listener.
     */
    init {
        // Construction fails with IllegalStateException when neither the injectable's view nor
        // NtvUtils.contextRef yields a context.
        val context = (injectable?.view?.context ?: NtvUtils.contextRef?.get())
            ?: throw IllegalStateException("No context to create a video player")
        player = ExoPlayer.Builder(context).build()
        // Hidden until syncState shows it, which happens only while the video plays muted.
        mutedImageView = ImageView(context).apply {
            setImageResource(R.drawable.mute)
            visibility = View.GONE
            setOnClickListener { unmute() }
        }
        // Both playback-state and play-when-ready changes go through onPlayerStateChanged, because
        // Play versus Pause depends on both of them.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) = onPlayerStateChanged()
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = onPlayerStateChanged()
            override fun onPlayerError(error: PlaybackException) {
                Log.error("Video playback error", error)
                // Invalid is set first so that onPlayerStateChanged ignores later callbacks.
                // Listeners then get the error code and message, with "Unknown Error" used when
                // the message is null.
                videoState = VideoState.Invalid
                val playbackError = VideoPlaybackError(error.errorCode, error.message ?: "Unknown Error")
                videoEventListeners.forEach { it.onVideoError(playbackError, this@VideoPlayer) }
            }
        })
        if (adData.videoTracking != null && adData.videoBaseTrackingUrl != null) {
            tracker = NtvVideoTracker(adData, player).also { addEventListener(it) }
        }
        injectable?.videoEventListener?.let { addEventListener(it) }
        // Going through the setter attaches the surface, the button handlers and the mute icon to
        // the injectable.
        videoInjectable = injectable
        loadCurrentSource()
    }

    private fun onPlayerStateChanged() {
        // No player callback moves the state out of Invalid.
        if (videoState == VideoState.Invalid) return
        when (player.playbackState) {
            Player.STATE_BUFFERING -> videoState = VideoState.Buffering
            Player.STATE_ENDED -> {
                stopPolling()
                videoState = VideoState.Finished
            }
            Player.STATE_READY -> {
                if (!loaded) {
                    loaded = true
                    videoEventListeners.forEach { it.onVideoLoaded(this) }
                }
                if (player.playWhenReady) {
                    videoState = VideoState.Play
                    startPositionPolling()
                } else {
                    stopPolling()
                    // For example, if the first READY comes with playWhenReady false while the
                    // state is still Init, loaded becomes true and the state stays Init. The play
                    // button shows, but listeners hear no Pause. The same READY after Play gives
                    // Pause.
                    videoState = if (loaded && videoState == VideoState.Init) VideoState.Init else VideoState.Pause
                }
            }
            else -> {}
        }
    }

    /** Hands the ad's first video source to the player. A VAST player loads its own. */
    open fun loadCurrentSource() {
        // Only the first source is used. A missing ad, a null or empty list, or an empty string
        // marks the ad invalid (a no-op if the ad is gone) and leaves the player unprepared.
        val source = adDataRef.get()?.videoSources?.firstOrNull()
        if (source.isNullOrEmpty()) {
            adDataRef.get()?.setInvalid(IllegalStateException("No video source"))
            return
        }
        player.setMediaItem(MediaItem.fromUri(source))
        player.prepare()
    }

    fun addEventListener(listener: VideoEventListener) {
        if (!videoEventListeners.contains(listener)) videoEventListeners.add(listener)
    }

    fun removeEventListener(listener: VideoEventListener) {
        videoEventListeners.remove(listener)
    }

    fun currentPosition(): Long = player.currentPosition

    fun duration(): Long = duration

    /**
     * Does nothing once Invalid. The autoplay countdown is paused so it cannot fire after a manual
     * play, and an ended video is rewound so play starts it over.
     */
    fun play() {
        if (videoState == VideoState.Invalid) return
        autoplayTimer?.pause()
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0L)
        player.playWhenReady = true
    }

    fun pause() {
        autoplayTimer?.pause()
        player.playWhenReady = false
    }

    /**
     * Rewinds even in mid-playback; play then still refuses an Invalid player.
     */
    fun restart() {
        player.seekTo(0L)
        play()
    }

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    /**
     * syncState refreshes the mute icon, which is shown only in Play.
     */
    fun mute() {
        player.volume = 0f
        syncState()
    }

    fun unmute() {
        player.volume = 1f
        syncState()
    }

    /** Starts the autoplay countdown of a scroll-to-play ad that has not played or been clicked yet. */
    fun autoplayTimerIfNeeded() {
        val ad = adDataRef.get() ?: return
        if (ad.adType != NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY || hasBeenClicked) return
        if (player.playWhenReady || videoState == VideoState.Finished || videoState == VideoState.Invalid) return
        // For example, a minViewableAreaTime of 1.5 gives a 1500 ms countdown; a missing setting
        // gives 0.
        val delayMs = ((ad.videoAutoPlaySettings?.minViewableAreaTime ?: 0f) * 1000).toLong()
        // The timer is kept, so its delay is fixed when it is first created and later calls resume
        // the same countdown.
        val timer = autoplayTimer ?: PausableTimer(delayMs, VideoPlayerAutoplayTimerClosure2x1(this)).also { autoplayTimer = it }
        timer.resume()
    }

    /** Renders the video into the given surface (the injectable's or the fullscreen dialog's). */
    fun prepareSurface(surface: SurfaceView) {
        surfaceView = surface
        player.setVideoSurfaceView(surface)
    }

    /** Detaches the video from its surface; playback state is kept. */
    fun cleanSurface() {
        surfaceView?.let { player.clearVideoSurfaceView(it) }
        surfaceView = null
    }

    /** Shows the injectable's controls for the current state. */
    fun syncState() {
        val injectable = videoInjectable ?: return
        val state = videoState
        // The play button shows for Init and Pause, the restart button for Finished and the
        // spinner for Buffering. A missing progress bar is skipped.
        injectable.playButton.visibility =
            if (state == VideoState.Init || state == VideoState.Pause) View.VISIBLE else View.GONE
        injectable.restartButton.visibility = if (state == VideoState.Finished) View.VISIBLE else View.GONE
        injectable.progressBar?.visibility = if (state == VideoState.Buffering) View.VISIBLE else View.GONE
        mutedImageView.visibility = if (state == VideoState.Play && isMuted) View.VISIBLE else View.GONE
    }

    /**
     * The inline surface is cleared before listeners hear of fullscreen and before playback
     * resumes.
     */
    fun didLaunchFullscreen() {
        cleanSurface()
        videoEventListeners.forEach { it.onVideoFullscreen(this) }
        play()
    }

    /**
     * Pauses, then rebinds the inline injectable's surface, reusing its SurfaceView if one is
     * already there.
     */
    fun didCloseFullscreen() {
        videoEventListeners.forEach { it.onVideoExitFullscreen(this) }
        pause()
        videoInjectable?.let { attachSurface(it) }
    }

    /** Opens the sponsored article of the ad. */
    fun learnMore() {
        val ad = adDataRef.get() ?: return
        // Listeners hear learn-more even when the ad has no article URL. Pausing needs a URL, and
        // opening the article also needs an injectable view to supply a context.
        videoEventListeners.forEach { it.onVideoLearnMore(this) }
        val url = ad.sponsoredArticleURL ?: return
        pause()
        val context = videoInjectable?.view?.context ?: return
        // NEW_TASK lets a context that is not an activity start the viewer.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Stops polling and the countdown and unbinds the view before releasing. The final Invalid
     * notifies listeners unless the state is already Invalid.
     */
    fun releasePlayer() {
        stopPolling()
        autoplayTimer?.pause()
        detachInjectable()
        player.release()
        if (videoState != VideoState.Invalid) videoState = VideoState.Invalid
    }

    private fun startPositionPolling() {
        // Repeated READY callbacks while playing start only one polling job.
        if (pollingJob?.isActive == true) return
        pollingJob = MainScope().launch(
            block = VideoPlayerStartPositionPollingClosure(flow(VideoPlayerStartPositionPollingPosFlowClosure(this)), this, this)
        )
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    private fun attachSurface(injectable: NtvVideoAdInjectable) {
        val container = injectable.videoContainer
        // Reuses the first SurfaceView child, or else adds one at index 0 so it is drawn beneath
        // the other children, such as the mute icon.
        val surface = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<SurfaceView>().firstOrNull()
            ?: SurfaceView(container.context).also {
                container.addView(it, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        prepareSurface(surface)
    }

    private fun attachInjectable() {
        val injectable = videoInjectable ?: return
        attachSurface(injectable)
        (mutedImageView.parent as? ViewGroup)?.removeView(mutedImageView)
        injectable.videoContainer.addView(mutedImageView)
        injectable.playButton.setOnClickListener { play() }
        injectable.restartButton.setOnClickListener { restart() }
        syncState()
    }

    private fun detachInjectable() {
        val injectable = videoInjectable ?: return
        cleanSurface()
        injectable.playButton.setOnClickListener(null)
        injectable.restartButton.setOnClickListener(null)
        (mutedImageView.parent as? ViewGroup)?.removeView(mutedImageView)
    }

    /** The one fullscreen video dialog the app shows at a time. */
    companion object FullScreenCompanion {
        /**
         * Set to the ad just before the dialog is shown.
         */
        val fullScreenAdData = AtomicReference<NtvAdData?>(null)

        @Volatile
        var fullscreenActive = false

        @JvmStatic
        fun showFullScreen(adData: NtvAdData) {
            // While this is true, further requests do nothing.
            if (fullscreenActive) return
            // Any failure, including a context that is not a FragmentActivity, is logged and
            // recorded rather than thrown.
            try {
                val activity = adData.videoPlayer?.videoInjectable?.view?.context?.findActivity() as? FragmentActivity
                    ?: throw IllegalStateException("Fullscreen video needs a FragmentActivity")
                fullScreenAdData.set(adData)
                FullScreenVideoDialogFragment.getInstance().show(activity.supportFragmentManager, "ntv_fullscreen_video")
            } catch (t: Throwable) {
                Log.error("Failed to show fullscreen video", t)
                CoreErrorReporting.recordError(CoreCompositeError(t, "showFullScreen"))
            }
        }
    }
}
