package com.torneren.android.app.activity

import android.content.Intent
import android.os.Looper
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.facebook.drawee.backends.pipeline.Fresco
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.pubmatic.openwrap.POWConfiguration
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.ShadowFirebaseAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.adapters.PrivacyConfigProviderImpl
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.data.network.GetApiStateImpl
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.app.feature_cream.VideoRecommendationMapper
import com.torneren.android.app.utils.AndroidDispatchers
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.cream_api.CreamRemoteDataSource
import com.torneren.android.cream_api.CreamServiceFactory
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The full-screen player as the navigator starts it (a content id): the content comes from the content API
 * (local server), its video (a local WAV file) plays through ExoPlayer to the end and the screen closes;
 * with a preroll tag and no ad fill (bidding and IMA stand-ins) the content still plays, and the progress
 * trackers send their analytics events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowFirebaseAnalytics::class])
class FullScreenVideoActivityTest {

    private lateinit var server: LocalHttpServer
    private var content = ""
    private var meta = "{}"
    private val configFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null))
    private val brazeVideos = mutableListOf<Any?>()

    @Before
    fun setUp() {
        ShadowFirebaseAnalytics.names.clear(); ShadowFirebaseAnalytics.params.clear()
        server = LocalHttpServer {
            if (it.pathAndQuery.endsWith("/content/31")) LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"content":$content,"meta":$meta}}""")
            else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://",
            server.baseUrl.removePrefix("http://").removeSuffix("/"), "kaaa")
        val app = RuntimeEnvironment.getApplication()
        // as the app does on start (the next-video overlay's thumbnail is a Fresco view)
        Fresco.initialize(app, null, null, false)
        val storage = AppPreferencesStorage(app)
        val ccpa = CCPARepositoryImpl(CCPAPreferences(storage, storage))
        val config = object : AppConfigManager {
            override val appConfigFlow = configFlow
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        // Braze is an analytics service: a stand-in that keeps the watched videos.
        val braze = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrazeAnalytics::class.java)) { _, method, args ->
            if (method.name == "watchedAVideo") brazeVideos += args[1]
            null
        } as BrazeAnalytics
        startKoin {
            androidContext(app)
            modules(module {
                single<HTVApplication> { object : HTVApplication() { override fun hasBrazeSupport() = false } }
                single { GetCCPASettingsForStation(get()) }
                single<CoroutineDispatcherProvider> { AndroidDispatchers }
                single<ContentRepository> { Api.getInstance() }
                single<CCPARepository> { ccpa }
                single { CaptionPreferenceManager(app) }
                single { FirebaseAnalyticsManager(StationResourceResolverImpl(), app) }
                single<IAnalyticsService> { AnalyticsService(AndroidDispatchers, get()) }
                single { braze }
                single<AppConfigManager> { config }
                single { AmazonPrerollParamsFetcher(app, ccpa, ConsentUtils(ccpa, object : ComscoreConsent { override fun updatePersistentLabels() = Unit }, PrivacyConfigProviderImpl(POWConfiguration.getInstance()))) }
                single { OpenWrapPrerollParamsFetcher(app, GetOpenWrapConfig(config)) }
                single {
                    CreamRecommendationsRepository(GetCREamUrl(app, GetApiStateImpl(app, ApiModePreferences(storage))),
                        CreamRemoteDataSource(CreamServiceFactory.build(OkHttpClient())),
                        ProcessVideoRecommendations(AndroidDispatchers, get(), VideoRecommendationMapper()))
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * A mono 8 kHz A-law WAV, [seconds] long. No decoder plays it here, so no renderer takes the track and the
     * player's position follows the (Robolectric) clock, which the test advances.
     */
    private fun wav(seconds: Int): File {
        val data = 8000 * seconds
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(6); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }
        return File.createTempFile("video", ".wav").apply { deleteOnExit(); writeBytes(header.array() + ByteArray(data)) }
    }

    private fun videoJson(media: File, showAds: Boolean) =
        """{"type":"video","coid":31,"title":"Storm footage","show_ads":$showAds,
            "flavors":[{"type":"mp4_sd","url":"${media.toURI()}","w":640,"h":360}]}"""

    /** Starts the screen with a content id, as the navigator does, and runs it (1 s of player time a step). */
    private fun playToTheEnd(realMsPerStep: Long, onStep: (FullScreenVideoActivity) -> Unit = {}): FullScreenVideoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java).putExtra("itemId", 31)
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < end) { "the video did not play to its end" }
            onStep(activity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(realMsPerStep / 4)
        }
        return activity
    }

    private fun FullScreenVideoActivity.playerFragment() =
        supportFragmentManager.findFragmentById(com.torneren.android.app.R.id.exo_fragment) as HTVBaseVideoPlayerFragment

    @Test
    fun aVideoPlaysThroughAndTheScreenCloses() {
        content = videoJson(wav(3), showAds = false)
        var positionSeen = 0L
        playToTheEnd(100) { positionSeen = maxOf(positionSeen, it.playerFragment().player?.currentPosition ?: 0) }

        assertTrue("played to $positionSeen ms", positionSeen >= 2000)
        assertEquals(listOf<Any?>(31), brazeVideos)
        assertTrue(ShadowFirebaseAnalytics.names.contains("video_view"))
    }

    @Test
    fun withAPrerollAndNoFillTheContentPlaysAndTheTrackersReportItsQuarters() {
        configFlow.value = AppConfig(article_ad_mrec_sizes = null,
            prebid = AppConfig.Prebid(ima_header_bidding = "openWrapAndAmazon", openwrap_publisherid = "1", openwrap_profileid_video = "2"))
        content = videoJson(wav(10), showAds = true)
        meta = """{"preroll_tagV2":"${server.baseUrl}ads?iu=%2F123%2Fvideo"}"""
        val adTags = mutableSetOf<String>()
        // The trackers check the position every 2 s (real time): a step of 1 s of player time each real second.
        playToTheEnd(1000) { activity ->
            val loader = HTVBaseVideoPlayerFragment::class.java.getDeclaredField("adsLoader").apply { isAccessible = true }
                .get(activity.playerFragment()) as androidx.media3.exoplayer.ima.ImaAdsLoader?
            loader?.requestedAdTags?.forEach { adTags += it.toString() }
        }

        assertEquals(setOf("${server.baseUrl}ads?iu=%2F123%2Fvideo&artid=31"), adTags)
        assertTrue(ShadowFirebaseAnalytics.names.toString(),
            ShadowFirebaseAnalytics.names.containsAll(listOf("video_play_q1", "video_play_q2", "video_play_q3")))
    }
}
