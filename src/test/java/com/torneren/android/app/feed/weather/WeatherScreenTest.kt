/*
 * Boots app services against a LocalHttpServer that serves a config whose menu comes from the
 * mutable menu field. It also serves a weather feed with one weather_lead unit, and full weather
 * data only for ZIP 10001. setUp makes 10001 the active ZIP before any screen opens. Each test
 * calls loadConfig before openWeatherScreen, so the radar button sees the config's menu when
 * clicked. The first test checks the displayed values and that radar opens a web view of the menu
 * item's endpoint. The second empties the menu and expects a browser intent for the unit's
 * radar_url.
 */
package com.torneren.android.app.feed.weather

import android.content.Intent
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.activity.HtvWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import testutil.startAppServicesAgainst

/**
 * The weather screen as the app opens it (the manifest's Application and its Koin modules; content
 * and weather APIs on a local server through the app's API-config event and API-mode setting):
 * it shows the active ZIP's conditions and forecast, and its interactive-radar button opens the
 * config's radar menu item, or the unit's radar page in the browser when the menu has none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WeatherScreenTest {

    /**
     * A JSON menu array spliced into the config reply at request time. A test may replace it
     * before loadConfig; the second test sets an empty array.
     */
    private var menu = """[{"type":"webview","text":"Radar","ad_tag":"weather/radar","deeplink":"native/weather/radar","endpoint":"https://station.example/radar-map"}]"""
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":$menu}""")
            path.startsWith("/api/v1/kxyz/feed/weather") -> ok("""{"type":"weather","units":[
                {"type":"weather_lead","radar_url":"https://station.example/radar"}]}""")
            // Only a weather path ending in /10001 gets data; any other ZIP falls through to 404.
            // Shown values therefore prove the screen asked for the active ZIP.
            path.startsWith("/weather-api/v1/weather/") && path.endsWith("/10001") -> LocalHttpServer.Reply(200, """{"data":{
                "city":"New York","state":"NY","zip":"10001","tz":"EST","tz_long":"America/New_York","alerts_count":0,
                "current":{"sky":"Cloudy","temp_f":58,"feels_like_f":55,"icon_name":"cloudy","rel_humidity":60,"wind_dir_card":"NW","wind_speed_mph":9},
                "daily":[
                  {"day":"Wednesday","high_f":61,"low_f":47,"icon_name_day":"cloudy","icon_name_night":"clear","precip_chance_day":10,"precip_chance_night":0,"sunrise":"7:10AM","sunset":"4:30PM"},
                  {"day":"Thursday","high_f":66,"low_f":50,"icon_name_day":"rain","icon_name_night":"rain","precip_chance_day":80,"precip_chance_night":60}],
                "hourly":[{"hour_display":"3 PM","temp_f":58,"precip_chance":10}],
                "historical":{"record_high_f":72,"record_low_f":20}}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    /**
     * Wraps a data payload in the success envelope, with head.success true and code 200.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    /**
     * Filled by startAppServicesAgainst and required to be empty in tearDown.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // the user chose a ZIP on the location screen
        GlobalContext.get().get<IActiveZipTracker>().onUserManuallyInputtedZip("10001")
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's setUp can start a fresh one.
        stopKoin()
        server.close()
        // Any throwable collected during the test fails it here, after the server is closed.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun loadConfig() {
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // Blocks until the config carrying the current menu has been applied. That is why a test
        // must set menu before calling this.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    private fun openWeatherScreen(): WeatherLeadViewHolder {
        // A plain host Activity lets Navigator build its real start intent. WeatherActivity is
        // then built from the intent recorded on the host's shadow.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startWeatherActivity(host)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Position 0 holds the weather_lead unit, the only unit in the served feed.
        awaitOnMainLooper { activity.recyclerView.findViewHolderForAdapterPosition(0) is WeatherLeadViewHolder }
        return activity.recyclerView.findViewHolderForAdapterPosition(0) as WeatherLeadViewHolder
    }

    @Test
    fun showsTheActiveZipForecastAndRadarOpensItsMenuItem() {
        loadConfig()
        val lead = openWeatherScreen()
        val top = lead.binding.topContainer
        // "New York, NY" joins the reply's city and state, and 58 is its current temp_f.
        assertEquals("New York, NY", top.locationTv.text.toString())
        assertEquals("10001", top.currentZipTv.text.toString())
        assertEquals("58", top.wlCurrentTempValueTv.text.toString())
        // Tomorrow is the second daily entry, whose high_f is 66. The actual text is passed as the
        // assertion message so a failure shows it.
        assertTrue(lead.binding.tomorrowConditionTempTv.text.toString(), lead.binding.tomorrowConditionTempTv.text.startsWith("66"))
        // The server records every request. At least one must have ended with the full-weather
        // path for 10001.
        assertTrue(server.requests.any { it.pathAndQuery.endsWith("/weather/full/10001") })

        lead.binding.viewInteractiveRadarTxt.performClick()
        // The click's started activity is read from the Application's shadow rather than the
        // WeatherActivity's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HtvWebViewActivity::class.java.name, opened.component?.className)
        // The web view receives the menu item's endpoint, not the feed unit's radar_url.
        assertEquals("https://station.example/radar-map", opened.getStringExtra("webLinkContent"))
    }

    @Test
    fun withoutARadarMenuItemRadarOpensTheBrowser() {
        // Must come before loadConfig, because the config reply reads menu at request time.
        menu = "[]"
        loadConfig()
        openWeatherScreen().binding.viewInteractiveRadarTxt.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // With no radar item in the menu, the click falls back to an ACTION_VIEW intent whose data
        // is the lead unit's radar_url.
        assertEquals("https://station.example/radar", opened.dataString)
    }
}
