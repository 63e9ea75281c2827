package net.sydalor.sdk.video

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current playback position at each poll interval until the position
 * passes the duration while not buffering.
 */
internal class VideoPlayerStartPositionPollingPosFlowClosure(
    private val player: VideoPlayer
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        while (true) {
            // Stops only when position exceeds duration and the player is not buffering, so a
            // buffering overshoot keeps polling.
            if (
                player.player.currentPosition > player.player.duration
                && player.videoState != VideoState.Buffering
            )
                break
            // Reads the position again after the check, so the emitted value may differ from the
            // one compared.
            collector.emit(player.player.currentPosition)
            // Suspends between polls, so cancelling the collecting coroutine ends the loop here.
            delay(player.pollIntervalMs)
        }
    }
}
