/*
 * Builds NotificationRouterActivity with an ACTION_VIEW intent for each link form, waits until it
 * finishes, and reads the screen it started from its shadow. The app's Application and Koin graph
 * do the routing, with StoredConfigApplication as the application. The second test registers a
 * DeeplinkService whose OkHttp DNS resolves every host to loopback. A clicks-host link therefore
 * reaches a local HttpServer that redirects to a video content link.
 */
package com.torneren.android.app.notification_router

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.deeplink.translation.data.DeeplinkService
import com.torneren.android.app.deeplink.translation.data.DeeplinkServiceImpl
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.activity.UtilityMapActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.StoredConfigApplication
import testutil.awaitOnMainLooper

/**
 * A tapped notification's link opened in NotificationRouterActivity (the app's Application and Koin
 * graph) reaches DeeplinkSolverImpl.handleAppLink, which opens the screen of each link form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class)
class NotificationRouterActivityTest {
    @After
    fun tearDown() {
        // Clears the global Koin context so the next test starts a fresh graph.
        stopKoin()
    }

    /**
     * The router calls finish once it has routed. isFinishing therefore marks the point where the
     * started intent can be read.
     */
    private fun open(link: String): NotificationRouterActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val router = Robolectric.buildActivity(NotificationRouterActivity::class.java, intent).setup().get()
        awaitOnMainLooper { router.isFinishing }
        return router
    }

    /**
     * nextStartedActivity removes the intent it returns, so each router is queried once here.
     */
    private fun route(link: String): Intent = shadowOf(open(link)).nextStartedActivity

    /**
     * Null for an intent without a component, such as an implicit browser intent.
     */
    private fun screenOf(link: String): String? = route(link).component?.className

    @Test
    fun eachLinkFormOpensItsScreen() {
        assertEquals(ArticleDetailActivity::class.java.name, screenOf("htvapp://content/article/12345"))
        assertEquals(MainActivity::class.java.name, screenOf("htvapp://content/article/1")) // the home-screen coid
        assertEquals(MainActivity::class.java.name, screenOf("htvapp://mainfeed"))
        // Checks that the weather-alerts link opens AlertsActivity.
        assertEquals(AlertsActivity::class.java.name, screenOf("htvapp://weather/alerts"))
        // radar: the config menu's radar item, a web view of its endpoint
        route("htvapp://native/weather/radar").let {
            assertEquals(HtvWebViewActivity::class.java.name, it.component?.className)
            assertEquals("https://radar.test/map", it.getStringExtra("webLinkContent"))
        }
        // Each native path opens its own screen, and a native path the menu does not know falls
        // back to MainActivity.
        assertEquals(UtilityMapActivity::class.java.name, screenOf("htvapp://native/content-map"))
        assertEquals(SettingsActivity::class.java.name, screenOf("htvapp://native/settings"))
        assertEquals(MainActivity::class.java.name, screenOf("htvapp://native/nothing-in-menu"))
        // The native location-permission link opens SevereWeatherAlertsActivity and sets
        // askLocation to true.
        route("htvapp://native/locationpermission").let {
            assertEquals(SevereWeatherAlertsActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("askLocation", false))
        }
        // A plain https link opens the web view with the same URL passed in webLinkContent.
        route("https://station.test/privacy").let {
            assertEquals(HtvWebViewActivity::class.java.name, it.component?.className)
            assertEquals("https://station.test/privacy", it.getStringExtra("webLinkContent"))
        }
        assertEquals("https://station.test/terms", route("https://station.test/terms").getStringExtra("webLinkContent"))

        // locationpermission asks the screen in front (here the last router, still resumed) for location access
        val front = open("htvapp://mainfeed")
        // The second router is only created and started, never resumed. The permission request is
        // therefore expected on front instead.
        Robolectric.buildActivity(NotificationRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("htvapp://locationpermission"))).create().start()
        awaitOnMainLooper { shadowOf(front).lastRequestedPermission != null }
        // Exactly one permission, fine location, must have been requested.
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(front).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun aClicksLinkFollowsItsRedirectToTheScreen() {
        // the redirect is served on this machine; test DNS sends the tracking host here
        val tracker = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Sends a 302 with a Location header pointing at a video content link. The -1 length
            // means no response body.
            createContext("/go") { ex -> ex.responseHeaders.add("Location", "htvapp://content/video/777"); ex.sendResponseHeaders(302, -1); ex.close() }
            start()
        }
        try {
            // Registers a DeeplinkService for the router to resolve. Its DNS maps every hostname
            // to loopback, so clicks.station.test reaches the local tracker.
            loadKoinModules(module {
                single<DeeplinkService> {
                    DeeplinkServiceImpl(DeeplinkServiceImpl.createDefaultClient().newBuilder()
                        .dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) }).build(), "https://www.google.com")
                }
            })
            // The redirect target, a video content link, is expected to open
            // ArticleDetailActivity.
            assertEquals(ArticleDetailActivity::class.java.name, screenOf("http://clicks.station.test:${tracker.address.port}/go"))
        } finally {
            // In finally so the tracker's port is released even when the assertion fails.
            tracker.stop(0)
        }
    }
}
