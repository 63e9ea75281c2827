package net.sydalor.sdk.video

import com.sydalor.core.Log

import net.sydalor.sdk.utils.PausableTimer

/**
 * Autoplay timer callback: mutes the player and starts playback.
 */
internal class VideoPlayerAutoplayTimerClosure2x1(private val player: VideoPlayer) : (PausableTimer) -> Unit {
    override fun invoke(timer: PausableTimer) {
        Log.log("Autoplay timer complete. Starting video.")
        // Muting before play so the autoplay start is silent; the timer argument itself is unused.
        player.mute()
        player.play()
    }
}
