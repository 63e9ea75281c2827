package com.torneren.android.app.ads_analytics.firebase

/**
 * Constants for Firebase Analytics user properties.
 */
object FirebaseUserPropertyConstants {
  // User property names
  const val ENABLED_PUSH = "enabled_push"
  /**
   * Property names must match those registered in the Firebase console, or the values will not
   * appear in reports.
   */
  const val ENABLED_LOC = "enabled_loc"
  const val ONBOARDING_SOLICIT_TYPE = "onboarding_solicit_type"
  const val SHARED_EMAIL = "shared_email"
  const val FIRST_CONTENT_TYPE = "first_content_type"

  // Values
  const val VALUE_YES = "y"
  /**
   * VALUE_YES/VALUE_NO use single letters while VALUE_TRUE is a word, so pick the value that
   * matches each property's existing reporting.
   */
  const val VALUE_NO = "n"
  const val VALUE_TRUE = "true"

  // Content type values for first_content_type
  const val CONTENT_TYPE_CURRENT_CONDITIONS = "current_conditions"
  const val CONTENT_TYPE_RADAR = "radar"
  const val CONTENT_TYPE_TRAFFIC = "traffic"
  const val CONTENT_TYPE_LIVE_NEWS = "live_news"
  const val CONTENT_TYPE_VOD_NEWS = "vod_news"
  const val CONTENT_TYPE_FORECAST_VIDEO = "forecast_video"

  // Meta tag names
  const val META_TAG_WELCOME_GATE = "htv-welcome-gate"
  const val META_TAG_SOLICIT_TYPE = "htv-solicit-type"

  // Solicit type values
  const val SOLICIT_TYPE_EMAIL = "email"
  const val SOLICIT_TYPE_PUSH = "push"
  const val SOLICIT_TYPE_LOC = "loc"
  const val SOLICIT_TYPE_NONE = "none"

  // Valid solicit type values for onboarding_solicit_type
  val VALID_SOLICIT_TYPES: Set<String> = setOf(
    SOLICIT_TYPE_EMAIL,
    SOLICIT_TYPE_PUSH,
    SOLICIT_TYPE_LOC,
    SOLICIT_TYPE_NONE
  )
}
