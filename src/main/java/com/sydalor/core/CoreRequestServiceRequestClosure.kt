/*
 * Performs one GET request for an endpoint and hands the outcome to a callback on the main
 * dispatcher. It first checks connectivity and, when offline, passes the callback to a main-thread
 * block without touching the network. Otherwise it builds the request on the shared HTTP client,
 * reads the body as text only for text or JavaScript content types, and passes the response and
 * body onward. Any thrown error flags cookies for clearing and, except for timeout or
 * unreachable-host failures, is recorded unless already stashed.
 */
package com.sydalor.core

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class CoreRequestServiceRequestClosure(
    private val endpoint: String,
    private val headers: Map<String, String>?,
    private val callback: (CoreResponse) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Takes only the first emitted connectivity value, so this is a one-time snapshot.
            if (!ConnectivityStatus.connectedState.first()) {
                withContext(Dispatchers.Main, CoreRequestServiceRequestClosure1x1(callback))
                return
            }
            val client = CoreRequestService.httpClient.value
            val request = HttpRequestBuilder().apply {
                url(endpoint)
                // Each map entry is sent as a query parameter.
                this@CoreRequestServiceRequestClosure.headers?.forEach { parameter(it.key, it.value) }
                val userAgent = CoreSessionManager.delegate?.sessionToken
                header(HttpHeaders.UserAgent, userAgent)
                method = HttpMethod.Get
            }
            val httpStatement = HttpStatement(request, client).execute()
            // A missing Content-Type becomes an empty string, which fails the match below and
            // leaves response null.
            val contentType = httpStatement.headers[HttpHeaders.ContentType] ?: ""
            var response: String? = null
            // Substring match: "text/html" and "application/javascript" pass, "application/json"
            // does not.
            if (contentType.contains(Regex("(text|javascript)"))) {
                // A body-read failure is recorded but not rethrown, so the callback still gets the
                // response with a null body.
                runCatching {
                    response = httpStatement.bodyAsText()
                }.onFailure { error ->
                    val compositeError = CoreCompositeError(error, "Failed to parse response", endpoint)
                    if (!CoreErrorReporting.errorStash.contains(compositeError)) {
                        CoreErrorReporting.recordError(compositeError)
                    }
                }
            }

            withContext(Dispatchers.Main, CoreRequestServiceRequestClosure1x2(callback, httpStatement, response))

        } catch (error: Throwable) {
            CoreSessionManager.needsClearCookies = true
            if (error !is HttpRequestTimeoutException &&
                error !is UnknownHostException &&
                error !is ConnectException
            ) {
                val compositeError = CoreCompositeError(error, "Failed to make request", endpoint)
                if (!CoreErrorReporting.errorStash.contains(compositeError)) {
                    CoreErrorReporting.recordError(compositeError)
                }
            }
            // The failure path also reaches the callback on Main.
            withContext(Dispatchers.Main, CoreRequestServiceRequestClosure1x3(callback))
        }
    }
}
