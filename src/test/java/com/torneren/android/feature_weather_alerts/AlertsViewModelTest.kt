package com.torneren.android.feature_weather_alerts

import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.di.alertsModule
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel.ViewState
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/** Weather alerts for the active ZIP, fetched through DewyApi pointed at a local server by its API mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertsViewModelTest {

    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    private lateinit var server: LocalHttpServer

    /** Only the active ZIP is read by the alerts screen. */
    private class FixedZip(override val activeZip: String) : IActiveZipTracker {
        override var zipQueries = ""
        override var defaultZip = activeZip
        override val isFollowMeEnabled = false
        override var followMeZip = ""
        override var userCurrentLocationZip: String? = null
        override var userManuallyInputtedZip = ""
        override fun updateCurrentUserLocation() = Unit
        override var shouldWaitForCurrentZipUpdate = false
        override fun onUserGotZipViaLocationButton(zip: String) = Unit
        override fun onUserManuallyInputtedZip(zip: String) = Unit
    }

    @Before
    fun setUp() {
        server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(500, "{}") }
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        startKoin {
            modules(alertsModule, module {
                single<WeatherDataGetter> { DewyApi }
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
                single<IActiveZipTracker> { FixedZip("19104") }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun refreshed(): ViewState {
        val viewModel = getKoin().get<AlertsViewModel>()
        viewModel.refreshAlerts()
        awaitOnMainLooper { viewModel.viewState.value.let { it != null && it != ViewState.Loading } }
        return viewModel.viewState.value!!
    }

    @Test
    fun listsTheAlertsForTheActiveZip() {
        replies["/weather-api/v1/alerts/19104"] = LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","state":"PA","zip":"19104",
            "alerts":[{"type":"Flood Watch","text":"Rivers rising","start_time_utc":"2026-12-15T10:00:00Z","end_time_utc":"2026-12-16T10:00:00Z"},
                      {"type":"Wind Advisory","text":"Gusts to 50","start_time_utc":"2026-12-15T12:00:00Z","end_time_utc":"2026-12-15T20:00:00Z"}]}}""")

        val state = refreshed() as ViewState.ShowingAlerts

        assertEquals("Philadelphia, PA", state.alertsData.locationName)
        assertEquals(listOf("Flood Watch", "Wind Advisory"), state.alertsData.alerts.map { it.type })
        assertEquals("/weather-api/v1/alerts/19104", server.requests.single().pathAndQuery)
    }

    @Test
    fun failedFetchShowsTheError() {
        assertEquals(ViewState.Error, refreshed())
    }
}
