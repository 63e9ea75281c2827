package com.velsarix.android

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Local HTTPS stand-in for the push SDK's servers on 127.0.0.1 (self-signed certificate for
 * 127.0.0.1 from the test resources, trusted for the test JVM). Answers each request from
 * [routes] by the first path prefix that matches, 404 otherwise, and records what it received.
 */
class VxTestServer(private val routes: Map<String, Pair<Int, String>>) {
    data class Received(val method: String, val path: String, val body: String)

    val received: MutableList<Received> = CopyOnWriteArrayList()
    private val server: HttpsServer

    init {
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
            val path = exchange.requestURI.toString()
            received.add(Received(exchange.requestMethod, path, exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            val (status, body) = routes.entries.firstOrNull { path.startsWith(it.key) }?.value ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
        }
        server.start()
    }

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}
