/*
 * ApiException subtype that forwards its message, empty by default, and an optional cause.
 */
package com.elnefen.magnumapi.network.exception

class ApiTimeoutException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : ApiException(detailMessage, throwable)
