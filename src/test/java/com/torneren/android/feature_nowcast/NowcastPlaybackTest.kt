/*
 * Checks how nowcast playback is chosen from cached header data. The first test boots the real
 * Application against a local content API and has MainActivity show the header's nowcast entry. It
 * clicks that entry and hands the resulting intent to NowcastActivity, whose player must load the
 * header's stream with hlsver=6 appended. The other tests build NowcastViewModel directly, with a
 * fake header loader and config manager, and assert on the first Event it posts. That event is
 * Play for a plain live stream, PlayWithDAI when a DAI asset id is present, and FinishActivity
 * when the stream is blank or there is no nowcast.
 */
package com.torneren.android.feature_nowcast

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.AlertBarData
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.feature_nowcast.presentation.Event
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import net.sydalor.android.contents.ContentsMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppWithConfigFrom

/**
 * Nowcast picks its stream from the cached header data and tells the screen how to play it. The first test
 * runs the app itself (the manifest's Application and its Koin modules, the content API on a local server),
 * so the class runs in the real-Application JVM (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NowcastPlaybackTest {

    /** The app bar's nowcast entry, from the station's header, opens the nowcast screen, whose player gets the header's stream. */
    @Test
    @Config(application = com.torneren.android.app.application.Application::class)
    fun theAppBarsNowcastEntryPlaysTheHeadersStream() {
        // Local to this test, because only this test starts the real Application and its services.
        // It is checked after the try block.
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val server = LocalHttpServer { request ->
            val path = request.pathAndQuery
            // Wraps data in the success envelope the content API replies with.
            fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")
            // Config and header are matched by prefix. Any other path gets a 404 envelope with
            // success false.
            when {
                path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[]}""")
                path.startsWith("/api/v1/kxyz/header") -> ok("""{"alertbar":{"reload":60,"alerts":[]},
                    "nowcast":{"mode":"live","title":"LIVE","headline":"Storm coverage now","coid":5,"stream":"https://video.test/live/master.m3u8"}}""")
                else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
            }
        }
        // The finally block stops Koin and closes the server even when an assertion fails. The
        // uncaught check after it runs only when the body passed, so it cannot replace the first
        // failure.
        try {
            startAppWithConfigFrom(server, uncaught)
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
            // the tick the app's header ticker runs once per reload period
            ContentsMapper(GlobalContext.get().get<IHeaderLoader>(), 28).invoke(1)
            val entry = main.findViewById<ViewGroup>(com.torneren.android.app.R.id.nowcastContainer)!!
            // The nowcast entry appears once the header data has been mapped. One child means it
            // is there to click.
            awaitOnMainLooper { entry.childCount == 1 }
            entry.getChildAt(0).performClick()
            // Runs the click's queued main-thread work so that the started intent is recorded.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity consumes the intent MainActivity started. Reusing it below gives
            // NowcastActivity the same extras it would get on a device.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(NowcastActivity::class.java.name, intent.component?.className)

            val nowcast = Robolectric.buildActivity(NowcastActivity::class.java, intent).setup().get()
            // as? yields null until the fragment is attached, so the wait below can poll this
            // without throwing.
            fun player() = (nowcast.supportFragmentManager.findFragmentById(com.torneren.android.app.R.id.exo_fragment) as? HTVBaseVideoPlayerFragment)?.player
            awaitOnMainLooper { player()?.currentMediaItem != null }
            // The served stream comes back with hlsver=6 added as a query parameter.
            assertEquals("https://video.test/live/master.m3u8?hlsver=6", player()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        } finally {
            stopKoin()
            server.close()
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Builds a fresh NowcastViewModel on each call. Its header loader's cached data holds the
     * given nowcast, or none, and its config's DFP prefix is /1234/wdsu/app. The function starts
     * the view model and returns the first event it posts.
     */
    private fun firstEvent(nowcast: NowcastData?): Event {
        val app = RuntimeEnvironment.getApplication()
        val storage = AppPreferencesStorage(app)
        val header = object : IHeaderLoader {
            override fun initialize() = Unit
            override fun triggerUpdate() = Unit
            // The alert bar is empty with a reload of 60. Only the third argument, the nowcast,
            // varies between tests.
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
        // observeForever needs no lifecycle owner, so events are collected without an activity.
        viewModel.events.observeForever { events += it }
        viewModel.initialize()
        // initialize posts its result asynchronously, so wait on the main looper until the first
        // event arrives.
        awaitOnMainLooper { events.isNotEmpty() }
        return events.first()
    }

    @Test
    fun aLiveStreamPlaysFromTheHeaderData() {
        val event = firstEvent(NowcastData(mode = NowcastMode.live, title = "Live at 5", headline = "", stream = "https://video.example/live.m3u8"))

        event as Event.Play
        assertTrue(event.isLiveOrUpcoming)
        val item = event.playlist.items.single()
        // The same hlsver=6 parameter is appended here as in the full-app test.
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
        // The expected network code, 1234, is the first segment of the config's prefix
        // /1234/wdsu/app.
        assertEquals("1234", event.daiInputParams.networkCode)
        // No title was given, so the playlist item is expected to carry NOWCAST.
        assertEquals("NOWCAST", event.daiInputParams.playlistItem.title)
    }

    @Test
    fun withoutAStreamTheScreenCloses() {
        // A blank stream (a single space) and a missing nowcast both end in FinishActivity.
        assertEquals(Event.FinishActivity, firstEvent(NowcastData(mode = NowcastMode.live, stream = " ")))
        assertEquals(Event.FinishActivity, firstEvent(null))
    }
}
