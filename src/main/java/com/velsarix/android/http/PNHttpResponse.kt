/*
 * Holds one response's status, headers and body along with its request.
 */
package com.velsarix.android.http

internal data class PNHttpResponse(
    val request: Request,
    val statusCode: Int,
    val status: String,
    val responseHeaders: Map<String, List<String>>,
    val responseBody: HttpBody?
)
