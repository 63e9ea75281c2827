/*
 * Holds the inputs needed for one Vicini eligibility request.
 */
package com.torneren.android.app.feed.views.utilitymap.eligibility

data class EligibilityParams(
    val stationLetters: String,
    val eligibilityEnabled: Boolean,
    val eligibilityUrl: String,
    val radius: Int
)
