package com.torneren.android.app.ads_analytics

/**
 * Article fields sent with Welredor page and article events; only station is required.
 */
data class WelredorArticleData(
    val station: String,
    val id: String?,
    val title: String? = null,
    val description: String? = null,
    val authors: List<String>? = null,
    val sections: List<String>? = null,
    val subsection: List<String>? = null,
    val publishedAt: String? = null
)
