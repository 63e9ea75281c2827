/*
 * Builds the CCPA and GPP privacy values for ad wrappers from the CCPA repository and pushes them
 * to the privacy config provider. updateUserOptOutOfSaleStatus is the entry point. It reads the
 * opt-out flag, turns it into one of two fixed CCPA strings, refreshes the comScore labels, and
 * then stores the CCPA and GPP strings. createJsonObjectWithCCPAPrivacyString separately packs the
 * repository's own US privacy string, and the GPP string when one exists, for Amazon APS.
 */
package com.torneren.android.app.consent

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.PrivacyConfigProvider
import org.json.JSONException
import org.json.JSONObject

class ConsentUtils(
        private val ccpaRepository: CCPARepository,
        private val comscoreWrapper: ComscoreConsent,
        private val privacyConfigProvider: PrivacyConfigProvider
) {


    /**
     * Returns OPTED_OUT_CCPA_STRING_VALUE when the user opted out of sale and
     * OPTED_IN_CCPA_STRING_VALUE otherwise. It never reads the stored US privacy string.
     */
    fun createCCPAPrivacyStringForOpenWrap(): String {
        return if (ccpaRepository.hasUserOptedOutOfSale()) {
            OPTED_OUT_CCPA_STRING_VALUE
        } else {
            OPTED_IN_CCPA_STRING_VALUE
        }
    }

    fun createJsonObjectWithCCPAPrivacyString(): JSONObject {
        val ccpaString = ccpaRepository.CCPAUSPrivacyString
        val gppString = ccpaRepository.IABGppHDRGppString

        val jsonObject = JSONObject()

        try {
            // The "aps_privacy" key is always written, even when the repository string is empty.
            jsonObject.put("aps_privacy", ccpaString)

            // Add GPP string if available
            if (gppString.isNotBlank()) {
                jsonObject.put("gpp", gppString)
                println("${LOG_TAG} D: Amazon APS: Adding GPP string: $gppString")
            }

        } catch (ex: JSONException) {
            // If a put throws, the exception is only printed, and the object is returned with any
            // keys that were already added.
            ex.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Adds logging around createCCPAPrivacyStringForOpenWrap and returns the same value.
     */
    fun getZennonexCcpaConsent(): String {
        println("${LOG_TAG} D: Using Zennonex for CCPA consent for ads, openwrap/amazon..")

        println("${LOG_TAG} D: Current opt-out status from repository: ${ccpaRepository.hasUserOptedOutOfSale()}")

        val ccpaStringForWrapper = createCCPAPrivacyStringForOpenWrap()
        println("${LOG_TAG} D: CCPA string for openwrap using zennonex: $ccpaStringForWrapper")

        return ccpaStringForWrapper
    }

    fun setCCPAString(ccpaString: String?) {
        if (ccpaString != null) {
            // A null string is skipped, so the provider is left as it was.
            privacyConfigProvider.setCCPAString(ccpaString)
        }
    }

    fun setGPPString() {
        val gppString = ccpaRepository.IABGppHDRGppString
        if (gppString.isNotBlank()) {
            println("${LOG_TAG} D: Setting GPP string for OpenWrap: $gppString")
            privacyConfigProvider.setGPPString(gppString)
        } else {
            println("${LOG_TAG} D: GPP string is blank, not setting for OpenWrap")
        }
    }

    fun updateUserOptOutOfSaleStatus() {
        val consentStringResult = getZennonexCcpaConsent()

        println("${LOG_TAG} D: Updating user opt-out sale status. Ccpa string result for wrapper is $consentStringResult")

        // update comscore labels in case of change in user consent
        comscoreWrapper.updatePersistentLabels()

        // update the holder object with consent strings
        setCCPAString(consentStringResult)
        // A blank GPP string is not sent, so the provider keeps any GPP string it already holds.
        setGPPString()
    }
}
