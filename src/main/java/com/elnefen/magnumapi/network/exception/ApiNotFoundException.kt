/*
 * ApiException subtype that forwards an optional message, empty by default, and a cause.
 */
package com.elnefen.magnumapi.network.exception

class ApiNotFoundException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : ApiException(detailMessage, throwable)
