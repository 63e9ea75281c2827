/*
 * Groups three nested event types; only the two data classes carry an isAd flag.
 */
package com.torneren.android.app.support.events

class VideoStateEvent {

    data class OnVideoBeginEvent(
        val isAd: Boolean
    )

    data class OnVideoEndedEvent(
        val isAd: Boolean
    )

    class OnPlaylistEndedEvent
}
