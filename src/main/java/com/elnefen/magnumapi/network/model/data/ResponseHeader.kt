/*
 * Response status with a success flag, a numeric code and an optional error text; by default it
 * reads as a failure with code 0.
 */
package com.elnefen.magnumapi.network.model.data

@Deprecated("Use HTVResponseHeader from the api-utils module.")
data class ResponseHeader(val success: Boolean = false,
                          val code: Int = 0,
                          val err: String? = null)
