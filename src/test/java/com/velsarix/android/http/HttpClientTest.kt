/*
 * Checks the SDK's HttpClient against a VxTestServer on 127.0.0.1. The send helper starts a server
 * that answers with the given status and posts one JSON request through a client configured with
 * that server's baseUrl. It then pumps the main looper until a callback fires, and the tests
 * compare the callback results with what the server recorded.
 */
package com.velsarix.android.http

import android.app.Application
import android.os.Looper
import com.velsarix.android.VxTestServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK's HTTP client against a local HTTPS server on 127.0.0.1, reached through the client's
 * own baseUrl setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientTest {
    /**
     * Holds the server the last send started so stopServer can stop it; it stays null when a test
     * never sent anything.
     */
    private var server: VxTestServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun send(status: Int): Pair<String?, Exception?> {
        // The route "/" is a prefix of every path, so any request gets this status and the
        // {"ok":true} body.
        val local = VxTestServer(mapOf("/" to (status to """{"ok":true}"""))).also { server = it }
        val builder = RequestBuilder()
            .setMethod(HttpMethod.POST, RequestBodyFactory.fromJsonElement(buildJsonObject { put("action", JsonPrimitive("subscribed")) }))
            .setPath("https://tracking.example/allow")
        builder.addEventPriorityHeader()
        var body: String? = null
        var error: Exception? = null
        // The builder's path is a full URL, yet the first test expects the server to record it as
        // /tracking.example/allow under baseUrl.
        HttpClient(PNConfig(baseUrl = local.baseUrl)).sendRequest(Request(builder), { res, _, _ -> body = res }, { error = it })
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the Robolectric main looper lets work queued on it run, so callbacks can fire.
        // The loop polls every 20 ms for at most 10 s, and on timeout both results come back null.
        while (body == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return body to error
    }

    @Test
    fun postGoesToTheConfiguredServerAndCompletesWithBody() {
        val (body, error) = send(200)
        assertNull(error)
        assertEquals("""{"ok":true}""", body)
        assertEquals(
            listOf(VxTestServer.Received("POST", "/tracking.example/allow", """{"action":"subscribed"}""")),
            server!!.received,
        )
    }

    @Test
    fun serverErrorFailsWithoutRetry() {
        val (body, error) = send(500)
        assertNull(body)
        assertTrue(error!!.message!!.startsWith("Failed request. 500"))
        // The pause gives any retry time to reach the server. A single recorded request shows the
        // 500 was not sent again.
        Thread.sleep(300)
        assertEquals(1, server!!.received.size)
    }
}
