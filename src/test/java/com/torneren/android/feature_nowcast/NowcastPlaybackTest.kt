package com.torneren.android.feature_nowcast

import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.AlertBarData
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.feature_nowcast.presentation.Event
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.awaitOnMainLooper

/** Nowcast picks its stream from the cached header data and tells the screen how to play it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NowcastPlaybackTest {

    private fun firstEvent(nowcast: NowcastData?): Event {
        val app = RuntimeEnvironment.getApplication()
        val storage = AppPreferencesStorage(app)
        val header = object : IHeaderLoader {
            override fun initialize() = Unit
            override fun triggerUpdate() = Unit
            override val cachedData = HeaderAlertsData(AlertBarData(emptyList(), 60), null, nowcast)
        }
        val config = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null, dfp_ad_prefixV2 = "/1234/wdsu/app"))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        val viewModel = NowcastViewModel(
            CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO), "WDSU",
            GetNowcastPlaybackData(CCPARepositoryImpl(CCPAPreferences(storage, storage)), header, "wdsu.example", config),
        )
        val events = mutableListOf<Event>()
        viewModel.events.observeForever { events += it }
        viewModel.initialize()
        awaitOnMainLooper { events.isNotEmpty() }
        return events.first()
    }

    @Test
    fun aLiveStreamPlaysFromTheHeaderData() {
        val event = firstEvent(NowcastData(mode = NowcastMode.live, title = "Live at 5", headline = "", stream = "https://video.example/live.m3u8"))

        event as Event.Play
        assertTrue(event.isLiveOrUpcoming)
        val item = event.playlist.items.single()
        assertEquals("https://video.example/live.m3u8?hlsver=6", item.url)
        assertEquals("Live at 5", item.title)
        // an empty headline falls back to the app name
        assertEquals("WDSU", item.subtitle)
        assertTrue(item.isNowcast)
    }

    @Test
    fun aLiveStreamWithADaiAssetPlaysThroughDai() {
        val event = firstEvent(NowcastData(mode = NowcastMode.live, stream = "https://video.example/live.m3u8", google_dai_asset_id_apps = "asset-7"))

        event as Event.PlayWithDAI
        assertEquals("asset-7", event.daiInputParams.daiAssetId)
        assertEquals("1234", event.daiInputParams.networkCode)
        assertEquals("NOWCAST", event.daiInputParams.playlistItem.title)
    }

    @Test
    fun withoutAStreamTheScreenCloses() {
        assertEquals(Event.FinishActivity, firstEvent(NowcastData(mode = NowcastMode.live, stream = " ")))
        assertEquals(Event.FinishActivity, firstEvent(null))
    }
}
