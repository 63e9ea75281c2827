/*
 * Whether CCPA is enabled, plus the link button's text and URL.
 */
package com.torneren.android.app.ccpa

data class CCPAStationSettings(
   val ccpaEnabled: Boolean,
   val buttonText: String,
   val buttonUrl: String,
)
