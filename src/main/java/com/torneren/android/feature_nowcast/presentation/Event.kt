/*
 * Defines the closed set of one-off commands a screen can receive: open a URL, finish, start
 * playback, or show or hide the banner.
 */
package com.torneren.android.feature_nowcast.presentation

import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.feature_nowcast.ui.DaiInputParams

sealed interface Event {
    data class LaunchBrowser(val url: String) : Event
    data object FinishActivity : Event
    data class Play(
        val isLiveOrUpcoming: Boolean,
        val playlist: Playlist
    ) : Event
    /**
     * Unlike Play, this carries DaiInputParams instead of a ready Playlist.
     */
    data class PlayWithDAI(
        val isLiveOrUpcoming: Boolean,
        val daiInputParams: DaiInputParams
    ) : Event
    data class ToggleVeryLocalBanner(
        val show: Boolean
    ) : Event
}
