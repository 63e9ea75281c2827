/*
 * Wraps a player so that play/pause and seek requests first notify the given callbacks and then
 * reach the wrapped player. Both callbacks default to no-ops.
 */
package com.torneren.android.app.videoplayer

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

class CustomControlsDispatcher(
    private val player: Player,
    private val onPlayPauseClickedAction: (playWhenReady: Boolean) -> Unit = { _ -> },
    private val onSeekAction: (currentPositionMillis: Long, newPositionMillis: Long) -> Unit = { _, _ -> },
) : ForwardingPlayer(player) {
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        // Runs before forwarding, so currentPosition is still the position before the seek.
        onSeekAction(player.currentPosition, positionMs)
        super.seekTo(mediaItemIndex, positionMs)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        onPlayPauseClickedAction(playWhenReady)
        super.setPlayWhenReady(playWhenReady)
    }
}
