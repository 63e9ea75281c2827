/*
 * Sends the opt-out-of-sale status for the given device id to the repository, then picks a privacy
 * string and saves it. The string is null when the repository says consent should not be checked.
 * Otherwise it is one of two fixed values, chosen by the opt-out flag. A null string is saved as
 * well.
 */
package com.torneren.android.app.ccpa

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber

class UpdateUserOptOutOfSaleStatus(
    private val brazeDeviceId: String,
    private val ccpaRepository: CCPARepository
) {
    suspend fun execute() {
        // Runs before the string is chosen, so the opt-out check reads the status after this
        // update.
        ccpaRepository.updateUserOptOutStatus(brazeDeviceId)
        val gppString = getGppString()
        saveGppString(gppString)
    }

    private fun saveGppString(gppString: String?) {
        val message = "GPP US privacy string: $gppString"
        Timber.tag(LOG_TAG)
        Timber.i(message)
        ccpaRepository.saveGPPUSPrivacyString(gppString)
    }

    private fun getGppString(): String? {
        return if (!ccpaRepository.shouldCheckConsentStatusInCF()) null else {
            if (ccpaRepository.hasUserOptedOutOfSale()) "DBABLA~BVQVAAAAAWA" else "DBABLA~BVQqAAAAAWA"
        }
    }
}
