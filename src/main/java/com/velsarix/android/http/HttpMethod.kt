package com.velsarix.android.http

/**
 * HTTP request methods; [value] is the method name sent on the connection.
 */
enum class HttpMethod(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
}
