package com.velsarix.android.http

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Base64
import java.util.Collections
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The SDK's HTTP client against a local HTTPS server on 127.0.0.1 (self-signed certificate from
 * the test resources, made with keytool for CN/SAN 127.0.0.1, trusted for this test only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClient2Test {
    private lateinit var server: HttpsServer
    private val received = Collections.synchronizedList(mutableListOf<String>())
    private var status = 200

    @Before
    fun startServer() {
        val keyStore = KeyStore.getInstance("PKCS12")
        // Stored as base64 text: test resources are filtered, which would corrupt the binary file.
        val p12 = Base64.getMimeDecoder().decode(javaClass.getResourceAsStream("/vx/localhost.p12.b64")!!.readBytes())
        keyStore.load(p12.inputStream(), "changeit".toCharArray())
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "changeit".toCharArray()) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { host, _ -> host == "127.0.0.1" }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            received.add("${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("X-Event-Priority")} $body")
            val reply = """{"ok":true}""".toByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun send(): Pair<String?, Exception?> {
        val builder = RequestBuilder()
            .setMethod(HttpMethod.POST, RequestBodyFactory.fromJsonElement(buildJsonObject { put("action", JsonPrimitive("subscribed")) }))
            .setPath("https://127.0.0.1:${server.address.port}/allow")
        builder.addEventPriorityHeader()
        var body: String? = null
        var error: Exception? = null
        HttpClient2(PNConfig()).sendRequest(Request2(builder), { res, _, _ -> body = res }, { error = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (body == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return body to error
    }

    @Test
    fun postReachesServerAndCompletesWithBody() {
        val (body, error) = send()
        assertNull(error)
        assertEquals("""{"ok":true}""", body)
        assertEquals(listOf("""POST /allow 1 {"action":"subscribed"}"""), received)
    }

    @Test
    fun serverErrorFailsWithoutRetry() {
        status = 500
        val (body, error) = send()
        assertNull(body)
        assertTrue(error!!.message!!.startsWith("Failed request. 500"))
        Thread.sleep(300)
        assertEquals(1, received.size)
    }
}
