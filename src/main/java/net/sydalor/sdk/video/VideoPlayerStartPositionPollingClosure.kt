/*
 * Relays playback positions to listeners by collecting posFlow inside whichever coroutine invokes
 * this closure.
 */
package net.sydalor.sdk.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Forwards each polled position to the owner's video event listeners.
 */
internal class VideoPlayerStartPositionPollingClosure(
    private val posFlow: Flow<Long>,
    private val owner: VideoPlayer,
    private val player: VideoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until posFlow completes or is cancelled; each position goes to every listener
        // on owner, reported for player.
        posFlow.collect { position: Long ->
            owner.videoEventListeners.forEach {
                it.onVideoProgress(position, player)
            }
        }
    }
}
