/*
 * Contract for turning one response type into a model, possibly throwing ApiException.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.magnumapi.network.exception.ApiException

interface BaseMapper<T, R> {
    @Throws(ApiException::class)
    fun map(source: T): R
}
