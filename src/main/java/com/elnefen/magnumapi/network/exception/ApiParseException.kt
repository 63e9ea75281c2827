/*
 * ApiException subtype with an optional message, empty by default, and an optional cause.
 */
package com.elnefen.magnumapi.network.exception

class ApiParseException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : ApiException(detailMessage, throwable)
