package com.torneren.android.app.ads_analytics.firebase

import com.elnefen.magnumapi.network.model.data.Meta

/**
 * Coordinates when and from what inputs the user properties are set, turning booleans and content
 * signals into the string values the properties manager writes.
 */
interface FirebaseUserPropertiesCoordinator {

  /** Initializes user properties at app startup. */
  suspend fun initializeAtStartup()

  /** Updates the push and location permission user properties. */
  fun updatePermissionProperties(hasPush: Boolean, hasLoc: Boolean)

  /** Updates the shared email user property. */
  fun updateSharedEmail(hasEmail: Boolean)

  /** Handles the dismissal of an in-app message with the given HTML. */
  suspend fun handleInAppMessageDismissed(html: String?)

  /** Tracks the first content article view. */
  fun trackFirstContentArticle(meta: Meta?, coid: Int)

  /** Tracks the first content current conditions view. */
  fun trackFirstContentCurrentConditions()

  /** Tracks the first content radar view. */
  fun trackFirstContentRadar()

  /** Tracks the first content traffic view. */
  fun trackFirstContentTraffic()

  /** Tracks the first content forecast video view. */
  fun trackFirstContentForecastVideo()

  /** Tracks the first content live news view. */
  fun trackFirstContentLiveNews()

  /** Tracks the first content VOD news view. */
  fun trackFirstContentVodNews()
}
