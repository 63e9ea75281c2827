package app.surrogates

import kotlinx.serialization.Serializable

/**
 * Represents an app's GPP with the Gpp and Sid
 * @property gppString GlobalPrivacyPlatform consent string
 * @property gppSid GlobalPrivacyPlatform - Section Ids
 */
@Serializable
data class GppInfo(
    var gppString: String? = null,
    var gppSid: String? = null
) {
    /**
     * Prints the class name as GppInfo, not GppInfo, so log searches must use that spelling.
     */
    override fun toString(): String {
        return "GppInfo(gppString=$gppString, gppSid=$gppSid)"
    }

}
