/*
 * ApiException subtype that hands its message, empty by default, and a cause to the parent.
 */
package com.elnefen.magnumapi.network.exception

class DewyApiException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : ApiException(detailMessage, throwable)
