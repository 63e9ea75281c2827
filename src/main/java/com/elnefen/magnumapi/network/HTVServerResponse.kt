/*
 * Pairs a response header with a non-null payload of type T.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.model.data.ResponseHeader

@Deprecated("Use the version in the api-utils module.")
data class HTVServerResponse<out T: Any> (
    val head: ResponseHeader,
    val data: T
)
