package com.elnefen.magnumapi.network

/**
 * A successful result carrying its payload.
 */
data class Success<out T>(val data: T) : ApiResult<T>()
