package com.torneren.android.app.activity

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.data.network.Api
import com.torneren.android.utils.support.WebViewViewModel
import net.sydalor.android.viewmodel2.WebViewViewModelDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/**
 * The in-app web view loads what its intent names: a URL as it is, HTML as a page, and a content id
 * as the page URL the content API gives for it (local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HtvWebViewActivityTest {

    private lateinit var server: LocalHttpServer

    @Before
    fun setUp() {
        server = LocalHttpServer {
            if (it.pathAndQuery.endsWith("/content/7")) LocalHttpServer.Reply(200,
                """{"head":{"success":true,"code":200},"data":{"content":{"type":"html","coid":7,"url":"http://example.test/closings"}}}""")
            else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://",
            server.baseUrl.removePrefix("http://").removeSuffix("/"), "kaaa")
        // The web view model's own Koin definition body (utilsModule's registration of it is not in the build yet).
        startKoin { modules(module { factory<WebViewViewModel> { WebViewViewModelDefinition(0).invoke(this, it) as WebViewViewModel } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun open(type: HtvWebViewActivity.Type, content: String): WebView {
        val intent = Intent(RuntimeEnvironment.getApplication(), HtvWebViewActivity::class.java)
            .putExtra("appBarTitle", "Traffic").putExtra("webLinkContent", content).putExtra("arg_type", type)
        return Robolectric.buildActivity(HtvWebViewActivity::class.java, intent).create().get().binding.webView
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
