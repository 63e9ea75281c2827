/*
 * Starts serving as soon as the object is built, so requests can arrive once the caller has read
 * baseUrl. Each exchange is added to requests before route runs, so it stays recorded even if
 * route throws.
 */
package testutil

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small HTTP server on 127.0.0.1 for tests: answers each request from [route] (given the path
 * with its query) and records what it received.
 */
class LocalHttpServer(private val route: (Request) -> Reply) : AutoCloseable {

    data class Request(val method: String, val pathAndQuery: String, val headers: Map<String, String>, val body: String)
    data class Reply(val status: Int, val body: String)

    /**
     * The handler adds entries on the server's threads while the test reads them, which this list
     * allows without locking.
     */
    val requests = CopyOnWriteArrayList<Request>()
    /**
     * Port 0 lets the OS pick a free port, which baseUrl reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.toString(),
                exchange.requestHeaders.mapValues { it.value.joinToString(",") }.mapKeys { it.key.lowercase() },
                exchange.requestBody.readBytes().decodeToString()
            )
            requests += request
            val reply = route(request)
            val bytes = reply.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // For HttpServer, -1 means no body; 0 would mean a chunked body. For example,
            // Reply(204, "") sends -1 and skips the write below.
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    /** e.g. "http://127.0.0.1:41234/" */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
