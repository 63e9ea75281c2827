package com.torneren.android.app.ads_analytics.firebase

/**
 * Data class representing parsed meta tags from an in-app message's HTML.
 */
data class IamMetaData(
  val isWelcomeGate: Boolean,
  val solicitType: String?
)
