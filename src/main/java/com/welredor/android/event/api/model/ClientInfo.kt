package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.welredor.android.common.WelredorParams

/**
 * What the SDK tells its server about the client with each event: the page (title, URL,
 * referrer), the user agent and the platform.
 */
data class ClientInfo(
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "referrer") val referrer: String?,
    @Json(name = "user_agent") val userAgent: String,
    @Json(name = "platform") val platform: String,
) : WelredorParams
