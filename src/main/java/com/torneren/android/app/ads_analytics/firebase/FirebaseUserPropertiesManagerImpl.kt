/*
 * Writes each user property by logging the name and value at debug level through Timber, then
 * calling FirebaseAnalytics.setUserProperty with the matching FirebaseUserPropertyConstants name.
 * The five setters are independent, need no call order and keep no state beyond the injected
 * FirebaseAnalytics instance.
 */
package com.torneren.android.app.ads_analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber

class FirebaseUserPropertiesManagerImpl(
  private val firebaseAnalytics: FirebaseAnalytics
) : FirebaseUserPropertiesManager {

  override fun setEnabledPush(isEnabled: String) {
    // The value appears verbatim in the debug log before it is sent.
    Timber.tag(LOG_TAG).d("FirebaseUserPropertiesManager: Setting enabled_push = $isEnabled")
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ENABLED_PUSH, isEnabled)
  }

  override fun setEnabledLoc(isEnabled: String) {
    Timber.tag(LOG_TAG).d("FirebaseUserPropertiesManager: Setting enabled_loc = $isEnabled")
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ENABLED_LOC, isEnabled)
  }

  /**
   * The type is forwarded exactly as given. VALID_SOLICIT_TYPES lists the expected values but is
   * not checked here.
   */
  override fun setOnboardingSolicitType(type: String) {
    Timber.tag(LOG_TAG).d("FirebaseUserPropertiesManager: Setting onboarding_solicit_type = $type")
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ONBOARDING_SOLICIT_TYPE, type)
  }

  override fun setSharedEmail(hasEmail: String) {
    Timber.tag(LOG_TAG).d("FirebaseUserPropertiesManager: Setting shared_email = $hasEmail")
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.SHARED_EMAIL, hasEmail)
  }

  override fun setFirstContentType(contentType: String) {
    Timber.tag(LOG_TAG).d("FirebaseUserPropertiesManager: Setting first_content_type = $contentType")
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.FIRST_CONTENT_TYPE, contentType)
  }
}
