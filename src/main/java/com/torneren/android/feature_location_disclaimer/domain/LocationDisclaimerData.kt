/*
 * Pairs the disclaimer version with the text shown to the user.
 */
package com.torneren.android.feature_location_disclaimer.domain

data class LocationDisclaimerData(val disclaimerVersion: Int, val disclaimerText: String)
