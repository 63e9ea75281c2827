package com.elnefen.magnumapi.network.exception

/**
 * Base of the client's failures, carried by [com.elnefen.magnumapi.network.Failure]; the message
 * defaults to empty, or to the cause's description when built from a cause alone.
 */
open class ApiException(
    detailMessage: String? = "",
    throwable: Throwable? = null
) : Exception(detailMessage, throwable) {
    constructor(throwable: Throwable?) : this(throwable?.toString(), throwable)
}
