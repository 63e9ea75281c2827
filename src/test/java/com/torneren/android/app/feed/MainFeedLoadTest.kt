package com.torneren.android.app.feed

import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import java.lang.reflect.Proxy

/**
 * The main feed's loading as MainActivity builds it: FeedViewModelFactory("main") takes the loader's
 * and view model's parts from Koin; the content API (Api.init) and weather API (DewyApi.init) point
 * at a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainFeedLoadTest {

    private inline fun <reified T> ignoring(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private lateinit var server: LocalHttpServer
    private var feedStatus = 200

    @Before
    fun setUp() {
        server = LocalHttpServer {
            when {
                it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") && feedStatus == 200 -> LocalHttpServer.Reply(200,
                    """{"head":{"success":true,"code":200},"data":{"type":"main","units":[
                    {"type":"top_story","story":{"type":"article","coid":11,"title":"Storm coming"}},
                    {"type":"section","title":"Local news"},
                    {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}}]}}""")
                it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") -> LocalHttpServer.Reply(feedStatus, """{"head":{"success":false,"code":$feedStatus}}""")
                else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
            }
        }
        val app = RuntimeEnvironment.getApplication()
        DewyApi.init(java.nio.file.Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://",
            server.baseUrl.removePrefix("http://").removeSuffix("/"), "kxyz")
        val appConfig = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(name = "KXYZ"))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        val dispatchers = CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO)
        val zipTracker = object : IActiveZipTracker {
            override var zipQueries = ""
            override var defaultZip = "19104"
            override val isFollowMeEnabled = false
            override var followMeZip = ""
            override var userCurrentLocationZip: String? = null
            override var userManuallyInputtedZip = ""
            override val activeZip get() = "19104"
            override fun updateCurrentUserLocation() = Unit
            override var shouldWaitForCurrentZipUpdate = false
            override fun onUserGotZipViaLocationButton(zip: String) = Unit
            override fun onUserManuallyInputtedZip(zip: String) = Unit
        }
        startKoin {
            androidContext(app)
            modules(module {
                single { dispatchers }
                single<AppConfigManager> { appConfig }
                single<WeatherDataGetter> { DewyApi }
                single<WeatherDrawableResolver> { WeatherDrawableResolverImpl() }
                single { WidgetDataUpdater(WidgetRepository(ignoring(), ignoring())) }
                single { WidgetUIUpdater(app, android.appwidget.AppWidgetManager.getInstance(app), WidgetRemoteViewFactory()) }
                single<IActiveZipTracker> { zipTracker }
                single<WeatherIconResourceStore> { WeatherPreferences(AppPreferencesStorage(app)) }
                single { Api.getInstance() }
                single<IHeaderLoader> { ignoring() }
                single { GetViciniConfig(get()) }
                single { MapMarkerBitmapStore(app, dispatchers) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun mainFeedViewModel() = FeedViewModelFactory("main").create(FeedViewModel::class.java)

    @Test
    fun theMainFeedLoadsItsUnitsFromTheContentApi() {
        val vm = mainFeedViewModel()
        vm.onRefreshTriggered()
        awaitOnMainLooper { vm.feedRenderingData.value?.units?.size == 3 }

        val data = vm.feedRenderingData.value!!
        assertEquals("main", data.feedType)
        assertEquals("Storm coming", (data.units[0] as TopStoryUnit).story?.title)
        assertTrue(data.units[1] is SectionUnit)
        assertEquals(12, (data.units[2] as StoryUnit).media?.coid)
        assertTrue(vm.viewState.value!!.showFeed)
        // the loader asks for the feed without weather; the active zip's weather is fetched on its own
        assertTrue(server.requests.any { it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") && it.pathAndQuery.contains("dewy=false") })
        assertTrue(server.requests.any { it.pathAndQuery.contains("19104") && it.pathAndQuery.startsWith("/weather-api/") })
    }

    @Test
    fun aFailedFeedLoadShowsTheErrorViewAndARetryLoadsTheFeed() {
        feedStatus = 500
        val vm = mainFeedViewModel()
        vm.onErrorMessageClicked()
        awaitOnMainLooper { vm.viewState.value?.showGenericError == true }
        assertTrue(vm.feedRenderingData.value!!.units.isEmpty())

        feedStatus = 200
        vm.onErrorMessageClicked()
        awaitOnMainLooper { vm.feedRenderingData.value?.units?.size == 3 }
        assertTrue(vm.viewState.value!!.showFeed)
    }
}
