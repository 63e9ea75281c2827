// Stand-in for the native-ad SDK's servers (ad placements, SDK config, tracking pixels, error logs):
// outside services that can't be reached. It is the Ktor client engine the SDK's HttpClient finds on
// the class path (META-INF/services/io.ktor.client.HttpClientEngineContainer), so no request leaves
// the process. A placement request answers no fill (a placement without an ad) unless a test has
// queued an ad with `fill`; every other request answers 404 and is only recorded in `requests`.
package com.sydalor.standin

import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.callContext
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AdServerStandIn {
    /** Every url requested, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    private val ads = ConcurrentLinkedQueue<String>()

    /** The next placement request answers with this ad (the JSON object of one placement's "ad"). */
    fun fill(adJson: String) {
        ads.add(adJson)
    }

    fun reset() {
        requests.clear()
        ads.clear()
    }

    internal fun answer(url: String): Pair<HttpStatusCode, String> {
        requests.add(url)
        val path = url.substringAfter("://").substringAfter('/', "").substringBefore('?')
        if (path != "sdk/placement" && path != "dfp") return HttpStatusCode.NotFound to ""
        val ad = ads.poll()
        val placement = if (ad == null) """{"placementID":1}""" else """{"placementID":1,"ad":$ad}"""
        return HttpStatusCode.OK to
            """{"sys":{"visitorID":"0","viewableDelay":1000,"viewableRatio":50.0},"placements":[$placement]}"""
    }
}

class AdServerStandInEngine(override val config: HttpClientEngineConfig) : HttpClientEngineBase("ad-server-stand-in") {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val supportedCapabilities: Set<HttpClientEngineCapability<*>> = setOf(HttpTimeout)

    @InternalAPI
    override suspend fun execute(data: HttpRequestData): HttpResponseData {
        val (status, body) = AdServerStandIn.answer(data.url.toString())
        return HttpResponseData(
            status, GMTDate(), headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()),
            HttpProtocolVersion.HTTP_1_1, ByteReadChannel(body), callContext()
        )
    }
}

object AdServerStandInFactory : HttpClientEngineFactory<HttpClientEngineConfig> {
    override fun create(block: HttpClientEngineConfig.() -> Unit) = AdServerStandInEngine(HttpClientEngineConfig().apply(block))
}

class AdServerStandInContainer : HttpClientEngineContainer {
    override val factory: HttpClientEngineFactory<*> = AdServerStandInFactory
    override fun toString() = "AdServerStandIn"
}
