/*
 * Identity pair made of a tag and an id, both required strings.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Identity(
    val tag: String,
    val id: String
)
