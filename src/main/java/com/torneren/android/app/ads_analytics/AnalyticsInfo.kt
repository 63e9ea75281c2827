/*
 * Immutable bundle of analytics fields; only the two video fields default to null.
 */
package com.torneren.android.app.ads_analytics

data class AnalyticsInfo(
    val category: String?,
    val action: String?,
    val label: String?,
    val value: Long,
    val videoUUID: String? = null,
    val videoTitle: String? = null
)
