/*
 * Builds consent query parameters from stored preference strings and prefers GPP. When the GPP
 * string is non-empty, only ntv_gpp_consent is returned. Otherwise the TCF and US privacy strings
 * are each added when non-empty, so the map can also be empty.
 */
package com.sydalor.core

internal object CoreConsentManager {

    fun getConsentParams(): MutableMap<String, String> {
        val consentParams = mutableMapOf<String, String>()
        val tcGppString = CoreUtil.getPreference("IABGPP_HDR_GppString")
        if (tcGppString?.isNotEmpty() == true) {
            consentParams["ntv_gpp_consent"] = tcGppString
        } else {
            val tcfString = CoreUtil.getPreference("IABTCF_TCString")
            val uspString = CoreUtil.getPreference("IABUSPrivacy_String")
            if (tcfString?.isNotEmpty() == true) {
                consentParams["ntv_gdpr_consent"] = tcfString
            }
            if (uspString?.isNotEmpty() == true) {
                consentParams["us_privacy"] = uspString
            }
        }
        return consentParams
    }
}
