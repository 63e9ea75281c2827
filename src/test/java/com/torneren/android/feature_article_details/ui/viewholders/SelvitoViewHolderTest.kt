package com.torneren.android.feature_article_details.ui.viewholders

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.selvito.internal.SelvitoElementsPlayer
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.quadator.connatixplayersdk.R
import com.quadator.connatixplayersdk.external.models.EventType
import com.quadator.connatixplayersdk.internal.WebPlayerInterface
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_article_details.domain.model.ArticleSelvitoPlayer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.awaitOnMainLooper

/**
 * The in-article player as the article screen builds it: ArticleAdapter creates the holder with
 * SelvitoViewHolder.create(parent, activity) and binds an ArticleSelvitoPlayer carrying the
 * station's app config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelvitoViewHolderTest {

    /** The article screen's base class, created and shown but not started (starting needs the app's Koin graph). */
    class ArticleScreen : HTVActivity() {
        override val mobileAdhesionAdContainerId: Int? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun holderStartsThePlayerWithTheStationsIdsAndQueuesCommandsUntilThePageRenders() {
        // start() signals a fixed outside host first: send it to a closed local port and record its URL.
        val signals = CopyOnWriteArrayList<URI>()
        val closedPort = ServerSocket(0).use { it.localPort }
        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                signals += uri
                return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closedPort)))
            }
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        try {
            val screen = Robolectric.buildActivity(ArticleScreen::class.java).create().visible()
            val list = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
            val holder = SelvitoViewHolder.create(list, screen.get())
            list.addView(holder.itemView)
            holder.setupView(
                ArticleSelvitoPlayer(
                    "news", "https://station.example/story/1",
                    AppConfig(
                        article_ad_mrec_sizes = null,
                        ccpa_appurl = "https://station.example/app", ccpa_appurldroid = "https://station.example",
                        prebid = AppConfig.Prebid(core_android_appstoreurl = "https://store.example/app"),
                        selvito = AppConfig.Selvito(true, customer_id = "cust-4", news_id = "news-8"),
                    ),
                )
            )
            val player = holder.selvitoBinding.selvitoContainer.getChildAt(0) as SelvitoElementsPlayer
            val webView = player.requireViewById<WebView>(R.id.playerWebView)

            // The page loads once the advertising id lookup is done, with the station's ids.
            awaitOnMainLooper { shadowOf(webView).lastLoadDataWithBaseURL != null }
            val page = shadowOf(webView).lastLoadDataWithBaseURL.data
            assertTrue(page.contains("player.omid.js?cid=cust-4&pid=news-8"))
            awaitOnMainLooper { signals.any { it.toString() == "https://capi.selvito.com/tr/si?token=news-8&cid=cust-4" } }

            // The holder subscribed to every event; nothing reaches the page before it renders.
            assertEquals(null, shadowOf(webView).lastEvaluatedJavascript)
            val bridge = shadowOf(webView).getJavascriptInterface("androidSDKInterface") as WebPlayerInterface
            bridge.playerIsRendered("playerRendered")
            val scripts = mutableListOf<String>()
            val looper = shadowOf(Looper.getMainLooper())
            while (!looper.isIdle) {
                looper.runOneTask()
                shadowOf(webView).lastEvaluatedJavascript?.let { if (scripts.lastOrNull() !== it) scripts += it }
            }
            val subscribed = scripts.mapNotNull { Regex("""window\.player\.on\('([^']+)'""").find(it)?.groupValues?.get(1) }
            assertEquals(EventType.values().filter { it != EventType.READY }.map { it.value }.toSet(), subscribed.toSet())
            assertEquals(subscribed.size, scripts.size)

            // Closing the article releases the player: its page is blanked a second later.
            screen.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("", shadowOf(webView).lastLoadDataWithBaseURL.data)
        } finally {
            ProxySelector.setDefault(previous)
        }
    }
}
