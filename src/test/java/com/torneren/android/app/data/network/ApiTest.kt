/*
 * Exercises the Api singleton against a LocalHttpServer that returns the station segment of a
 * /config path as the config name and serves one article at /content/11. One test emits an
 * ApiConfigEvent and polls until config requests reach the new station. The other checks that a
 * second content request is served from the cache without a second request to the server. Each
 * test calls Api.init itself with its own cache and station.
 */
package com.torneren.android.app.data.network

import android.util.LruCache
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.value
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.content.Article
import com.torneren.android.app.data.local.ContentCache
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/** The app's Api over the content client, against a local server: its base URL follows the API-config events, content is cached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiTest {

    private lateinit var server: LocalHttpServer
    /**
     * The server's baseUrl with the scheme and trailing slash stripped, because Api.init takes the
     * scheme and the domain as separate arguments.
     */
    private val domain get() = server.baseUrl.removePrefix("http://").removeSuffix("/")

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        server = LocalHttpServer {
            when {
                // For "/api/v1/kaaa/config", split('/') gives ["", "api", "v1", "kaaa", "config"],
                // so index 3 is the station and the reply's name is "kaaa".
                it.pathAndQuery.endsWith("/config") -> ok("""{"name":"${it.pathAndQuery.split('/')[3]}"}""")
                it.pathAndQuery.endsWith("/content/11") -> ok("""{"content":{"type":"article","coid":11,"title":"Storm coming"}}""")
                else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
            }
        }
    }

    @After
    fun tearDown() = server.close()

    private fun initApi(cache: ContentCache?, station: String): Api {
        // The lambda supplies the ZIP "19104". The scheme and domain point every request at the
        // local server.
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), cache, "http://", domain, station)
        return Api.getInstance()
    }

    @Test
    fun anApiConfigEventMovesLaterRequestsToTheNewStation() = runBlocking {
        val api = initApi(null, "kaaa")
        ApiConfigEventManager.emit(ApiConfigEvent("http://", domain, "kbbb"))

        // The event is collected on the Api's own scope: wait until the new station answers.
        val deadline = System.currentTimeMillis() + 5000
        var name: String? = null
        while (name != "kbbb" && System.currentTimeMillis() < deadline) {
            name = (api.loadAppConfig() as? Either.Right)?.value?.name
            if (name != "kbbb") Thread.sleep(50)
        }
        assertEquals("kbbb", name)
        // Requests sent both before and after the switch must keep the /api/v1/ path prefix.
        assertTrue(server.requests.all { it.pathAndQuery.startsWith("/api/v1/") })
    }

    @Test
    fun contentIsFetchedOnceThenServedFromTheCache() = runBlocking {
        val api = initApi(ContentCache(120000L, LruCache(20)), "kaaa")

        val first = api.getContentDetails(11)
        val second = api.getContentDetails(11)

        assertEquals("Storm coming", ((first as Either.Right).value as Article).title)
        // Identity (===) shows the second result is the same instance as the first, so it was not
        // parsed from a new response.
        assertTrue(((second as Either.Right).value as Article) === first.value)
        // Exactly one request for /content/11 reached the server across both calls.
        assertEquals(1, server.requests.count { it.pathAndQuery.endsWith("/content/11") })
    }
}
