/*
 * Provides a fullscreen video screen with custom controls. It picks a layout by orientation, binds
 * its views, and connects play/pause, surface taps and a seek bar to a VideoPlayer. bindViews must
 * run before anything touches the lateinit views. The player arrives through the event listener's
 * onVideoFullscreen, which stores it and installs the seek bar listener; later progress and state
 * events update the seek bar, time labels and button icon. In landscape, a coroutine fades the
 * overlay after hideDelaySeconds; taps and seek drags show the controls again, and resuming
 * playback restarts the timer.
 */
package net.sydalor.sdk.video.fullscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import java.util.Formatter
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.sydalor.sdk.R
import net.sydalor.sdk.injectable.NtvFullscreenVideoInjectable
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState

class FullscreenVideoInjectable: NtvFullscreenVideoInjectable {

    override lateinit var view: View
    // Layout view references
    override lateinit var surfaceView: SurfaceView
    override lateinit var titleLabel: TextView
    override lateinit var authorLabel: TextView
    override lateinit var previewTextLabel: TextView
    override lateinit var learnMoreButton: Button
    override lateinit var shareButton: Button
    override lateinit var exitButton: ImageButton
    lateinit var currentTimeView: TextView
    lateinit var durationTimeView: TextView
    lateinit var seekBar: SeekBar
    lateinit var playPauseButton: ImageButton
    lateinit var bufferingProgressBar: ProgressBar
    private var overlayView: View? = null

    // Other class members
    var player: VideoPlayer? = null
    /**
     * Captured in bindViews; scheduleHideControls does nothing unless this equals landscape, and
     * it stays 0 until views are bound.
     */
    private var orientation = 0
    /**
     * The pending fade; it is cancelled before each new schedule and in showControls, so at most
     * one timer started here is waiting.
     */
    private var hideControlsJob: Job? = null
    override val theme = R.style.VideoDialogTheme

    // Create and retain a singular instance of the event listener
    override val eventListener = FullScreenVideoEventListener()

    /**
     * Converted to milliseconds for delay, so 3 gives a 3000 ms wait.
     */
    val hideDelaySeconds = 3

    /**
     * Reads the orientation at call time, so the layout returned matches the configuration in
     * effect when the screen is built.
     */
    override fun getLayout(context: Context): Int {
        return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.layout.full_screen_custom_controls_landscape_alt
        } else {
            R.layout.full_screen_custom_controls
        }
    }

    override fun bindViews(v: View) {
        view = v
        surfaceView = view.requireViewById(R.id.video)
        titleLabel = view.requireViewById(R.id.title)
        authorLabel = view.requireViewById(R.id.author)
        previewTextLabel = view.requireViewById(R.id.description)
        learnMoreButton = view.requireViewById(R.id.learn_more)
        seekBar = view.requireViewById(R.id.mediacontroller_progress)
        currentTimeView = view.requireViewById(R.id.current_time)
        durationTimeView = view.requireViewById(R.id.end_time)
        shareButton = view.requireViewById(R.id.share)
        playPauseButton = view.requireViewById(R.id.play_pause)
        exitButton = view.requireViewById(R.id.exit_fullscreen)
        bufferingProgressBar = view.requireViewById(R.id.video_progress_bar)
        overlayView = view.requireViewById(R.id.overlay)

        // Taken from the bound view's resources, so it agrees with the layout that getLayout
        // chose.
        orientation = view.resources.configuration.orientation

        // Starts the first hide timer at bind time, so in landscape the overlay fades even before
        // playback starts.
        scheduleHideControls()

        playPauseButton.setBackgroundResource(0)
        playPauseButton.setOnClickListener { v -> onPlayPauseClick(v) }
        surfaceView.setOnClickListener { v -> onSurfaceClick(v) }
    }

    private fun scheduleHideControls() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideControlsJob?.cancel()

            // Runs in a fresh scope, not tied to the view's lifecycle; delay can be cancelled, so
            // a cancel during the wait ends the job before any UI work.
            hideControlsJob = CoroutineScope(Dispatchers.Default).launch {
                delay(hideDelaySeconds * 1000L)

                if (isActive) {
                    // View animations and visibility changes must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        overlayView?.let { overlay ->
                            try {
                                // Fades over 500 ms and only then sets GONE, so the overlay leaves
                                // the layout after it has become invisible.
                                overlay.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        overlayView?.visibility = View.GONE
                                    }
                                })
                            } catch (e: Exception) {
                                // If starting the animation throws, the overlay is hidden at once
                                // instead.
                                overlay.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any pending fade first so a late timer cannot hide controls just shown; alpha is
     * reset because a finished fade leaves it at 0.
     */
    private fun showControls() {
        hideControlsJob?.cancel()

        overlayView?.let {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        } ?: run {
            // Used only when overlayView is null: each control is made visible one by one.
            listOf(playPauseButton, seekBar, currentTimeView, durationTimeView, titleLabel, authorLabel, previewTextLabel, learnMoreButton, shareButton, exitButton).forEach {
                it.visibility = View.VISIBLE
                it.alpha = 1f
            }
        }
    }

    /**
     * Pausing leaves the controls shown with no timer; starting playback schedules a new hide.
     */
    private fun onPlayPauseClick(v: View) {
        showControls()

        player?.run {
            if (videoState == VideoState.Play) {
                pause()
            } else {
                play()

                scheduleHideControls()
            }
        }
    }

    /**
     * Tapping the video behaves exactly like the play/pause button.
     */
    private fun onSurfaceClick(v: View) {
        showControls()

        player?.run {
            if (videoState == VideoState.Play) {
                pause()
            } else {
                play()

                scheduleHideControls()
            }
        }
    }

    inner class FullScreenVideoEventListener: VideoEventListener {
        override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) {
        }

        override fun onVideoLearnMore(player: VideoPlayer) {
        }

        /**
         * Until this runs, player is null, taps do nothing and the seek bar has no listener.
         */
        override fun onVideoFullscreen(player: VideoPlayer) {
            // Setup seek bar when video enters fullscreen
            // Keep the retained player reference up-to-date
            this@FullscreenVideoInjectable.player = player
            val listener = SeekBarChangedListener(player)
            seekBar.setOnSeekBarChangeListener(listener)
        }

        /**
         * Drags no longer seek; the stored player reference is kept.
         */
        override fun onVideoExitFullscreen(player: VideoPlayer) {
            // Remove seek bar listener when exiting fullscreen
            seekBar.setOnSeekBarChangeListener(null)
        }

        override fun onVideoLoaded(player: VideoPlayer) {
        }

        override fun onVideoProgress(progress: Long, player: VideoPlayer) {

            // Both values are cut to whole seconds before division, giving a 0–100 percentage:
            // 45,500 ms of 120,000 ms gives 45 / 120 * 100 = 37.
            seekBar.progress = ((progress / 1000).toDouble() / (player.duration / 1000) * 100).toInt()
            // The buffered position uses the same percentage scale, so both bars share one range.
            seekBar.secondaryProgress = ((player.bufferPosition / 1000).toDouble() / (player.duration / 1000) * 100).toInt()
        }

        /**
         * Buffering shows the spinner and only Play hides it again; Play is also the only state
         * that refreshes the duration label.
         */
        override fun onVideoStateChange(state: VideoState, player: VideoPlayer) {
            when (state) {
                VideoState.Buffering -> bufferingProgressBar.visibility = View.VISIBLE
                VideoState.Play -> {
                    playPauseButton.setImageResource(R.drawable.pause)
                    durationTimeView.text = formatTime(player.duration)
                    bufferingProgressBar.visibility = View.INVISIBLE
                }
                VideoState.Finished -> playPauseButton.setImageResource(R.drawable.restart)
                else -> playPauseButton.setImageResource(R.drawable.play)
            }
        }
    }

    /**
     * Holds the player given on fullscreen entry, so seeks go to that instance.
     */
    inner class SeekBarChangedListener(val player: VideoPlayer): SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromuser: Boolean) {
            // Also fires for progress set from onVideoProgress, so the label follows playback: 37
            // of 120,000 ms gives 44,400 ms, shown as 00:44.
            currentTimeView.text = formatTime(progress * player.duration / 100)
        }
        /**
         * Playback is held while the user drags, and the controls stay visible.
         */
        override fun onStartTrackingTouch(bar: SeekBar?) {
            player.pause()

            showControls()
        }
        override fun onStopTrackingTouch(bar: SeekBar?) {
            bar?.run {
                // Converts the released percentage back to milliseconds, resumes playback and
                // restarts the hide timer.
                player.seekTo(progress * player.duration / 100)
                player.play()

                scheduleHideControls()
            }
        }
    }

    companion object {
        /**
         * Uses a new Formatter for each call; 3,725,000 ms is 3725 s and gives 1:02:05, while
         * 65,000 ms gives 01:05.
         */
        private fun formatTime(timeMs: Long): String {
            val builder = StringBuilder()
            val formatter = Formatter(builder, Locale.getDefault())

            // Clear the builder before formatting
            builder.setLength(0)

            val totalSeconds = timeMs / 1000
            val seconds = totalSeconds % 60
            // The modulo matters only when hours are shown; without hours, minutes can never reach
            // 60 here.
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600

            return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
