package com.torneren.android.app.ccpa

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber

class UpdateUserOptOutOfSaleStatusForOneTrust(
    private val brazeDeviceId: String,
    private val ccpaRepository: CCPARepository
) {
    private val SHOULD_CHECK_OPTED_OUT_CCPA_VALUE = "1YYY"
    private val SHOULD_CHECK_NOT_OPTED_OUT_CCPA_VALUE = "1YNY"

    /**
     * The opt-out status is updated first, so both strings are derived from the refreshed state.
     */
    suspend fun execute() {
        ccpaRepository.updateUserOptOutStatus(brazeDeviceId)
        saveGppString(getGppString())
        saveCCPAString(getCCPAString())
    }

    private fun saveGppString(gppString: String?) {
        Timber.tag(LOG_TAG).i("GPP US privacy string: $gppString")
        ccpaRepository.saveGPPUSPrivacyString(gppString)
    }

    private fun saveCCPAString(ccpaString: String?) {
        Timber.tag(LOG_TAG).i("CCPA US privacy string: $ccpaString")
        ccpaRepository.saveCCPAUSPrivacyString(ccpaString)
    }

    private fun getGppString(): String? {
        // null means consent does not have to be checked, and null is saved as is.
        return if (!ccpaRepository.shouldCheckConsentStatusInCF()) {
            null
        } else {
            // The encoded value depends only on the opt-out flag. The two literals must stay in
            // step with the CCPA values chosen the same way.
            if (ccpaRepository.hasUserOptedOutOfSale()) {
                "DBABLA~BVQVAAAAAWA"
            } else {
                "DBABLA~BVQqAAAAAWA"
            }
        }
    }

    /**
     * Calls the repository again instead of reusing the GPP inputs, so both strings follow the
     * same current state.
     */
    private fun getCCPAString(): String? {
        return createCCPAPrivacyStringForOpenWrapUsingLegacyOneTrust(
            shouldCheckPrivacy = ccpaRepository.shouldCheckConsentStatusInCF(),
            isOptedOutOfSale = ccpaRepository.hasUserOptedOutOfSale()
        )
    }

    /**
     * Builds the CCPA US privacy string for OpenWrap.
     *
     * @param shouldCheckPrivacy whether the consent status has to be checked
     * @param isOptedOutOfSale whether the user has opted out of sale
     * @return ccpaPrivacyString, or null when privacy does not have to be checked
     */
    private fun createCCPAPrivacyStringForOpenWrapUsingLegacyOneTrust(
        shouldCheckPrivacy: Boolean,
        isOptedOutOfSale: Boolean
    ): String? {
        // Default value should be 1YNY for Opted in and 1YYY for opted out
        return when {
            // Order matters: the opted-out case must be tested before the plain shouldCheckPrivacy
            // case, or it would never match.
            shouldCheckPrivacy && isOptedOutOfSale -> SHOULD_CHECK_OPTED_OUT_CCPA_VALUE
            shouldCheckPrivacy -> SHOULD_CHECK_NOT_OPTED_OUT_CCPA_VALUE
            else -> null
        }
    }
}
