/*
 * Sets string-valued analytics user properties for push, location, solicit type, shared email and
 * first content type.
 */
package com.torneren.android.app.ads_analytics.firebase

interface FirebaseUserPropertiesManager {
  fun setEnabledPush(isEnabled: String)
  fun setEnabledLoc(isEnabled: String)
  fun setOnboardingSolicitType(type: String)
  fun setSharedEmail(hasEmail: String)
  fun setFirstContentType(contentType: String)
}
