/*
 * Holds one received response and a message, and builds a CoreResponse from them when the block
 * runs.
 */
package com.sydalor.core

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the response's HTTP status code together with the given message.
 */
internal class CoreRequestServiceRequestClosure1x2(
    private val callback: (CoreResponse) -> Unit,
    private val httpResponse: HttpResponse,
    private val message: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null message is passed on unchanged as the text.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(
            CoreResponse(
                status = httpResponse.status.value,
                text = message
            )
        )
    }
}
