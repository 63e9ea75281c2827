/*
 * Adapts a media3 AnalyticsListener to plain lambdas so a caller passes only the reactions it
 * needs. Each override drops the EventTime and forwards the remaining payload to its lambda. Every
 * lambda defaults to doing nothing, so events with no supplied action are silently ignored. The
 * listener has an effect only once it is registered with a player as an analytics listener.
 */
package com.torneren.android.app.videoplayer

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener

@UnstableApi
class PlayerEventListener(
    val onMetadataAction: (Metadata) -> Unit = {},
    val onPlayerErrorAction: (PlaybackException) -> Unit = {},
    val onPositionDiscontinuityAction: (Int) -> Unit = {},
    val onPlayerStateChangedAction: (Boolean, Int) -> Unit = { wp, s -> },
    val onTracksChangedAction: () -> Unit = {} ,
    ) : AnalyticsListener {
    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        onMetadataAction(metadata)
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        onPlayerErrorAction(error)
    }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
        onPositionDiscontinuityAction(reason)
    }

    // Forwards both play-when-ready and the raw playback state integer, leaving the caller to
    // interpret the state value.
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        onPlayerStateChangedAction(playWhenReady, playbackState)
    }

    // Only the fact of a change is forwarded; the Tracks object is not passed on.
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        onTracksChangedAction()
    }

}
