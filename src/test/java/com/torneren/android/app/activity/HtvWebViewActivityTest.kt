package com.torneren.android.app.activity

import android.webkit.WebView
import com.torneren.android.app.utils.Navigator
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The in-app web view, opened by the navigator's intent (the manifest's Application, its Koin modules),
 * loads what the intent names: a URL as it is, HTML as a page, and a content id as the page URL the
 * content API (a local server) gives for it. Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class HtvWebViewActivityTest {

    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer {
        if (it.pathAndQuery.startsWith("/api/v1/kxyz/content/7")) LocalHttpServer.Reply(200,
            """{"head":{"success":true,"code":200},"data":{"content":{"type":"html","coid":7,"url":"http://example.test/closings"}}}""")
        else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
    }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun open(type: HtvWebViewActivity.Type, content: String): WebView {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the screen it is opened from
        Navigator.startWebViewActivity(host, "Traffic", type, content)
        return Robolectric.buildActivity(HtvWebViewActivity::class.java, shadowOf(host).nextStartedActivity).create().get().binding.webView
    }

    @Test
    fun loadsAUrlAContentIdOrHtml() {
        assertEquals("http://example.test/traffic", shadowOf(open(HtvWebViewActivity.Type.URL, "http://example.test/traffic")).lastLoadedUrl)

        assertEquals("<p>Closings</p>", shadowOf(open(HtvWebViewActivity.Type.HTML, "<p>Closings</p>")).lastLoadDataWithBaseURL.data)

        val byId = shadowOf(open(HtvWebViewActivity.Type.COID, "7"))
        awaitOnMainLooper { byId.lastLoadedUrl != null }
        assertEquals("http://example.test/closings", byId.lastLoadedUrl)
    }
}
