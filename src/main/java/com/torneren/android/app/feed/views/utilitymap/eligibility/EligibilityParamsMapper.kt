/*
 * Builds EligibilityParams from the Vicini config and the given station letters, and throws
 * IllegalArgumentException when the eligibility URL or the radius is null.
 */
package com.torneren.android.app.feed.views.utilitymap.eligibility

import com.elnefen.magnumapi.network.model.config.ViciniConfig

class EligibilityParamsMapper {

    fun map(stationLetters: String, viciniConfig: ViciniConfig): EligibilityParams {
        val eligibilityUrl = requireNotNull(viciniConfig.eligibility) {
            "Vicini config's eligibility field is missing."
        }
        val radius = requireNotNull(viciniConfig.radius) {
            "Vicini config's radius field is missing."
        }
        // A null eligibility_enabled counts the same as false, so only an explicit true turns the
        // request on.
        val eligibilityEnabled = viciniConfig.eligibility_enabled == true

        return EligibilityParams(stationLetters, eligibilityEnabled, eligibilityUrl, radius)
    }
}
