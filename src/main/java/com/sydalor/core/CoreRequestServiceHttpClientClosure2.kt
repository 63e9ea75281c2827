/*
 * Every invoke call constructs a new client; all of them use CoreSessionManager.cookieStorage, so
 * cookies received by one client are sent by the others.
 */
package com.sydalor.core

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Builds the shared HTTP client: lenient JSON, session cookies, 3 s request timeout, JSON content type.
internal object CoreRequestServiceHttpClientClosure2 : () -> HttpClient {
    override fun invoke(): HttpClient = HttpClient {
        install(ContentNegotiation) {
            json(
                Json {
                    // Response fields missing from the target type are skipped instead of making
                    // decoding fail.
                    ignoreUnknownKeys = true
                    // Properties left at their default values are still written into request
                    // bodies.
                    encodeDefaults = true
                }
            )
        }
        install(HttpCookies) {
            storage = CoreSessionManager.cookieStorage
        }
        install(HttpTimeout) {
            // If a request takes longer than 3000 ms in total, Ktor fails it with a timeout
            // exception.
            requestTimeoutMillis = 3000
        }
        defaultRequest {
            contentType(ContentType.Application.Json)
        }
    }
}
