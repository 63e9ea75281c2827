/*
 * ApiException subtype that passes on its message, empty by default, and an optional cause.
 */
package com.elnefen.magnumapi.network.exception

class ApiConnException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : ApiException(detailMessage, throwable)
