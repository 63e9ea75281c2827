/*
 * Mutable serializable TCF consent data: the TC string plus consent, legitimate-interest and
 * opt-in fields, all nullable and null by default.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class TCFInfo(
    var tcString: String? = null,
    var vendorConsents: String? = null,
    var vendorLegitimateInterests: String? = null,
    var purposeConsents: String? = null,
    var purposeLegitimateInterests: String? = null,
    var specialFeaturesOptIns: String? = null,
) {
    companion object
}
