/*
 * Drives NotificationRouterViewModel directly, with a DeeplinkRepositoryImpl built on the real
 * DeeplinkServiceImpl client. Its DNS maps every host to loopback, so requests reach a local
 * HttpServer. The path /go answers 302 to a content link, and any other path answers 200 without a
 * Location header. Each route call builds a fresh view model and waits until
 * openDeepLinkScreenEvent holds a Uri.
 */
package com.torneren.android.app.notification_router

import android.app.Application
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.torneren.android.app.deeplink.translation.DeeplinkRepositoryImpl
import com.torneren.android.app.deeplink.translation.data.DeeplinkApi
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource
import com.torneren.android.app.deeplink.translation.data.DeeplinkServiceImpl
import com.torneren.android.app.utils.AndroidDispatchers
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.awaitOnMainLooper

/** A tapped notification's link: "clicks*" tracking links are resolved through their redirect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRouterLinkTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            if (ex.requestURI.path == "/go") {
                // The redirect target the clicks link is expected to resolve to.
                ex.responseHeaders.add("Location", "htvapp://content/12345")
                ex.sendResponseHeaders(302, -1)
            } else {
                // A 200 with no Location header, which serves as the dead redirect.
                ex.sendResponseHeaders(200, -1)
            }
            ex.close()
        }
        start()
    }
    /**
     * A getter, so it reads the bound port each time it is used.
     */
    private val port get() = server.address.port

    // The program's client, with test DNS sending the tracking host to this machine.
    private val repository = DeeplinkRepositoryImpl(DeeplinkRemoteDataSource(
        DeeplinkServiceImpl(
            DeeplinkServiceImpl.createDefaultClient().newBuilder().dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) }).build(),
            "http://127.0.0.1:$port/"
        ).createService(DeeplinkApi::class.java)
    ))

    @After
    fun tearDown() = server.stop(0)

    private fun route(link: String): Uri? {
        // Each call gets its own view model, so one test's emitted event cannot leak into the
        // next.
        val vm = NotificationRouterViewModel(AndroidDispatchers, Uri.parse(link), repository)
        // Waits until the view model has emitted the Uri of the screen to open.
        awaitOnMainLooper { vm.openDeepLinkScreenEvent.value != null }
        return vm.openDeepLinkScreenEvent.value
    }

    @Test
    fun clicksLinkFollowsItsRedirect() {
        assertEquals("htvapp://content/12345", route("http://clicks.station.test:$port/go").toString())
    }

    @Test
    fun otherLinksOpenUnchangedAndADeadRedirectGivesAnEmptyLink() {
        // A link without the clicks host is returned as it came in.
        assertEquals("htvapp://native/weather/radar", route("htvapp://native/weather/radar").toString())
        // When the clicks link's response has no redirect, the emitted Uri's string form is empty.
        assertEquals("", route("http://clicks.station.test:$port/none").toString())
    }
}
