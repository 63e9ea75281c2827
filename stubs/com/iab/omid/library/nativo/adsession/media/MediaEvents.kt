// Stand-in for the IAB Open Measurement SDK's media events (Nativo partner build; outside code): each
// call is recorded in the session's `events`.
package com.iab.omid.library.nativo.adsession.media

import com.iab.omid.library.nativo.adsession.AdSession

enum class PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }

class MediaEvents private constructor(private val session: AdSession) {
    fun start(duration: Float, mediaPlayerVolume: Float) {
        require(duration > 0) { "Invalid Media duration" }
        require(mediaPlayerVolume in 0f..1f) { "Invalid Media volume" }
        session.record("start:$duration:$mediaPlayerVolume")
    }
    fun firstQuartile() = session.record("firstQuartile")
    fun midpoint() = session.record("midpoint")
    fun thirdQuartile() = session.record("thirdQuartile")
    fun complete() = session.record("complete")
    fun pause() = session.record("pause")
    fun resume() = session.record("resume")
    fun skipped() = session.record("skipped")
    fun bufferStart() = session.record("bufferStart")
    fun bufferFinish() = session.record("bufferFinish")
    fun volumeChange(mediaPlayerVolume: Float) {
        require(mediaPlayerVolume in 0f..1f) { "Invalid Media volume" }
        session.record("volumeChange:$mediaPlayerVolume")
    }
    fun playerStateChange(playerState: PlayerState) = session.record("playerState:$playerState")

    companion object {
        @JvmStatic fun createMediaEvents(session: AdSession): MediaEvents {
            // Only the media-events owner is checked in this stub, unlike the OM SDK, which also
            // rejects a session that is already started, is finished or already has MediaEvents.
            check(session.configuration.mediaEventsOwner == com.iab.omid.library.nativo.adsession.Owner.NATIVE) { "Cannot create MediaEvents for JavaScript AdSession" }
            return MediaEvents(session)
        }
    }
}
