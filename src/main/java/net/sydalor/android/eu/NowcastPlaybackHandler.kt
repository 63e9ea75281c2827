/*
 * Turns the result of a nowcast playback lookup into one event posted to the view model's events.
 * In mode 0 the result is playback data, which becomes either a DAI play event or a plain play
 * event with a one-item playlist. Any other mode treats the result as a Throwable and asks the
 * activity to finish. The value passed in must match the mode, or the cast throws.
 */
package net.sydalor.android.eu

import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.feature_nowcast.domain.NowcastPlaybackData
import com.torneren.android.feature_nowcast.domain.isLiveOrUpcoming
import com.torneren.android.feature_nowcast.presentation.Event
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.feature_nowcast.ui.DaiInputParams

// Callback for the nowcast playback lookup: mode 0 handles the loaded data, any other mode the failure.
class NowcastPlaybackHandler(
    val viewModel: NowcastViewModel,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?): Unit = when (mode) {
        0 -> run {
            val nowcastData = it as NowcastPlaybackData
            val events = viewModel.events
            val appName = viewModel.appName
            // DAI needs both conditions. For example, a live stream with a blank DAI ID goes to
            // the else branch, where it is force-played with the live preroll tag.
            if (nowcastData.nowcastMode.isLiveOrUpcoming() && !nowcastData.googleDaiID.isBlank()) {
                // Google DAI path for live or upcoming streams
                val title = nowcastData.title.ifEmpty { null } ?: "NOWCAST"
                // ifEmpty returns null only for an empty string, so a headline of " " is kept and
                // only "" falls back to the app name. The title works the same way with "NOWCAST".
                val headline = nowcastData.headline.ifEmpty { null } ?: appName
                val playlistItem = PlaylistItem(
                    title,
                    headline,
                    nowcastData.streamUrl,
                    true,
                    isNowcast = true,
                    sourceContent = nowcastData.nowcastData,
                )
                // postValue hands the event to the main thread, so observers receive it after this
                // call returns, not during it.
                events.postValue(
                    Event.PlayWithDAI(
                        nowcastData.nowcastMode.isLiveOrUpcoming(),
                        DaiInputParams(
                            nowcastData.prerollTag,
                            playlistItem,
                            nowcastData.googleDaiID,
                            nowcastData.googleDaiAdTagParams,
                            nowcastData.networkCode,
                        ),
                    ),
                )
            } else {
                // Non-live or no DAI ID: use classic preroll and playlist path
                val shouldForcePlay = nowcastData.googleDaiID.isBlank() && nowcastData.nowcastMode == NowcastMode.live
                val shouldAutoPlay = nowcastData.nowcastMode.isLiveOrUpcoming()
                // The live preroll tag is used only for live streams with no DAI ID. An upcoming
                // stream without a DAI ID still autoplays, but it takes prerollVodTag.
                val decisionTag = if (shouldForcePlay) nowcastData.prerollTag else nowcastData.prerollVodTag
                val title = nowcastData.title.ifEmpty { null } ?: "NOWCAST"
                val headline = nowcastData.headline.ifEmpty { null } ?: appName
                val playlistItem = PlaylistItem(
                    title,
                    headline,
                    nowcastData.streamUrl,
                    shouldAutoPlay,
                    isNowcast = true,
                    sourceContent = nowcastData.nowcastData,
                )
                events.postValue(
                    Event.Play(shouldAutoPlay, Playlist(listOf(playlistItem), decisionTag)),
                )
            }
        }
        else -> run {
            val throwable = it as Throwable
            viewModel.events.postValue(Event.FinishActivity)
        }
    }
}
