package com.sydalor.core

import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a gateway timeout response when no internet connection is available.
 */
internal class CoreRequestServiceRequestClosure1x1(
    private val callback: (CoreResponse) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No network is reported as 504 so callers handle it the same way as a server-side
        // timeout.
        callback(
            CoreResponse(
                status = HttpStatusCode.GatewayTimeout.value,
                text = "Internet connection unavailable."
            )
        )
    }
}
