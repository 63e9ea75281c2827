package com.torneren.android.feature_nowcast.presentation

import com.elnefen.android.hub.androidutils.livedata.SingleLiveEvent
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.android.eu.NowcastPlaybackHandler

// How long the banner stays visible once a non-live video has started
private const val SCROLL_BACK_DURATION = 25_000L

class NowcastViewModel(
    dispatchers: CoroutineDispatcherProvider,
    val appName: String,
    private val getNowcastPlaybackData: GetNowcastPlaybackData
) : HTVViewModel(dispatchers) {

    val events = SingleLiveEvent<Event>()

    private var bannerJob: Job? = null

    /**
     * Posts Play or PlayWithDAI for the cached nowcast stream; a failure posts FinishActivity
     * (both in NowcastPlaybackHandler).
     */
    fun initialize() {
        getNowcastPlaybackData.execute().onSuccess(NowcastPlaybackHandler(this, 0)).onFailure(NowcastPlaybackHandler(this, 1))
    }

    fun onContentVideoStarted(playlistItem: PlaylistItem?) {
        // Only non-live content shows the banner, and only for SCROLL_BACK_DURATION (25 seconds).
        if(playlistItem != null && !playlistItem.isLive) {
            bannerJob?.cancel()
            bannerJob = launch(dispatchers.ui) {
                // Assigning value directly on the UI dispatcher keeps the show and the later hide
                // in order. If the item plays again before the delay ends, the earlier coroutine
                // is cancelled so only the latest one hides the banner.
                events.value =
                    Event.ToggleVeryLocalBanner(true)
                delay(SCROLL_BACK_DURATION)
                events.value = Event.ToggleVeryLocalBanner(false)
            }
        }
    }

    fun onVeryLocalBannerDismissClicked() {
        events.postValue(Event.ToggleVeryLocalBanner(false))
    }

    fun onVeryLocalBannerClicked() {
        // Both events are set one after the other on the UI dispatcher, so the banner is hidden
        // before the browser opens.
        launch(dispatchers.ui) {
            events.value = Event.ToggleVeryLocalBanner(false)
            events.value = Event.LaunchBrowser("https://banner-link.example/promo?site_id=core-apps&creative_id=all-markets&cp_0=nowcast-player&cp_1=static-links")
        }
    }
}
