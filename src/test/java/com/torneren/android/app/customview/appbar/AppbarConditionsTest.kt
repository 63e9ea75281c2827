package com.torneren.android.app.customview.appbar

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.support.events.HTVEventBus
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import net.sydalor.android.contents.ContentsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The home screen's app bar shows the current conditions and the alert count of the header the app
 * loads (the manifest's Application, its Koin modules; header and weather from a local server), and a
 * newer header replaces them. Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class AppbarConditionsTest {

    private var temp = 72
    private var alerts = 1
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[]}""")
            path.startsWith("/api/v1/kxyz/header") -> ok("""{"alertbar":{"reload":60,"alerts":[
                ${if (alerts > 0) """{"type":"closings","dest":"closings","count":3,"title":"CLOSINGS"}""" else ""}]}}""")
            path.startsWith("/weather-api/v1/weather/") -> LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia",
                "state":"PA","zip":"19104","tz":"EST","tz_long":"America/New_York","alerts_count":0,
                "current":{"sky":"Rain","temp_f":$temp,"feels_like_f":${temp - 2},"icon_name":"chancerain"},
                "hourly":[],"daily":[],"historical":{}}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // the user has collapsed the alerts before: the bar shows their count
        HTVMainAppbar.autoExpandAlerts = false
        HTVMainAppbar.globalDropdownState = 0
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        HTVEventBus.default.removeAllStickyEvents()
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun appBarShowsTheCurrentConditionsOfTheLoadedHeader() {
        val appbar = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get().appbar!!
        // the tick the app's header ticker runs once per reload period
        val tick = ContentsMapper(GlobalContext.get().get<IHeaderLoader>(), 28)
        tick.invoke(1)
        awaitOnMainLooper { appbar.binding.mainAppbarForecastTempTV.text.toString() == "72 \u00B0" }
        assertEquals("1", appbar.binding.mainAppbarAlertsCountTV.text.toString())
        // both are on screen, side by side, none drawn over the other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val tempRect = Rect()
        val countRect = Rect()
        with(appbar.binding) {
            assertTrue(mainAppbarForecastTempTV.isShown && mainAppbarForecastTempTV.getGlobalVisibleRect(tempRect))
            assertTrue(mainAppbarAlertsCountTV.isShown && mainAppbarAlertsCountTV.getGlobalVisibleRect(countRect))
        }
        assertFalse("$tempRect over $countRect", Rect.intersects(tempRect, countRect))

        // a newer header replaces the shown conditions
        temp = 55
        alerts = 0
        tick.invoke(1)
        awaitOnMainLooper { appbar.binding.mainAppbarForecastTempTV.text.toString() == "55 \u00B0" }
        assertEquals("No alerts", appbar.binding.mainAppbarAlertsCountTV.contentDescription.toString())
    }
}
