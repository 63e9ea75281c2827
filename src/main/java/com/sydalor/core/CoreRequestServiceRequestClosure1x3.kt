/*
 * The block needs only the callback, and the callback gets the same fixed response on every run.
 */
package com.sydalor.core

import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * Reports an HTTP 400 Bad Request response without a message.
 */
internal class CoreRequestServiceRequestClosure1x3(
    private val callback: (CoreResponse) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The status field is the plain integer 400, not the HttpStatusCode object.
        callback(
            CoreResponse(
                status = HttpStatusCode.BadRequest.value,
                text = null
            )
        )
    }
}
