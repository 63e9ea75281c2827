/*
 * Mutable serializable GDPR consent data; every field is nullable and defaults to null.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class GDPRInfo(
    var cmpPresent: Boolean? = null,
    var subjectToGDPR: String? = null,
    var consentString: String? = null,
    var parsedPurposeConsents: String? = null,
    var parsedVendorConsents: String? = null,
) {
    companion object
}
