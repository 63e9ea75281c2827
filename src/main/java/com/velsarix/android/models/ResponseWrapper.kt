/*
 * Generic serializable envelope for a response: a required status string plus an optional status
 * code, typed payload, error type and message.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseWrapper<T : Any>(
    @SerialName("status") val status: String,
    @SerialName("status_code") val statusCode: Int? = null,
    @SerialName("data") val data: T? = null,
    @SerialName("error_type") val errorType: String? = null,
    @SerialName("message") val errorMessage: String? = null
)
