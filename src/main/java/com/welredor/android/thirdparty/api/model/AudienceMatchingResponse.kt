/*
 * Audience-matching result, a map from string keys to string lists.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AudienceMatchingResponse(
    val items: Map<String, List<String>>
)
