package com.welredor.android.common.model

import com.squareup.moshi.JsonClass

/**
 * The error body the SDK's server answers a failed request with.
 */
@JsonClass(generateAdapter = false)
data class RequestError(
    val code: Int? = null,
    val message: String? = null,
)
