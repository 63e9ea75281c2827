package com.torneren.android.feature_weather_alerts

import android.view.View
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.di.alertsModule
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule
import java.lang.reflect.Proxy

/** The weather alerts screen lists the alerts for the active ZIP from the weather API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertsScreenTest {

    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/weather-api/v1/alerts/19104") {
            LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","state":"PA","zip":"19104",
                "alerts":[{"type":"Flood Watch","text":"Rivers rising","start_time_utc":"2026-12-15T10:00:00Z","end_time_utc":"2026-12-16T10:00:00Z"},
                          {"type":"Wind Advisory","text":"Gusts to 50","start_time_utc":"2026-12-15T12:00:00Z","end_time_utc":"2026-12-15T20:00:00Z"}]}}""")
        } else LocalHttpServer.Reply(500, "{}")
    }

    /** The screen reads only the active ZIP. */
    private val zipTracker = Proxy.newProxyInstance(IActiveZipTracker::class.java.classLoader, arrayOf(IActiveZipTracker::class.java)) { _, method, _ ->
        if (method.name == "getActiveZip") "19104" else null
    } as IActiveZipTracker

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        startKoin {
            androidContext(app)
            modules(screenBasicsModule(app), alertsModule, module {
                single<INavigator> { ignoring() }
                single<WeatherDataGetter> { DewyApi }
                single<IActiveZipTracker> { zipTracker }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun listsTheAlertsForTheActiveZip() {
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        val list = activity.binding.alertsRecycler
        runCatching { awaitOnMainLooper { list.adapter!!.itemCount == 2 } }.onFailure {
            throw AssertionError("items=${list.adapter?.itemCount} loading=${activity.binding.alertsLoadingView.visibility} error=${activity.binding.alertsErrorView.visibility} empty=${activity.binding.noAlertsView.visibility}", it)
        }

        assertEquals("Philadelphia, PA", activity.binding.alertsLocationTV.text.toString())
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.binding.noAlertsView.visibility)
    }
}
