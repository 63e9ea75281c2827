/*
 * Implements CCPARepository by forwarding each read and save to CCPALocalDataSource. Only the
 * unique-id and opt-out methods add logic of their own.
 */
package com.torneren.android.app.ccpa

import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource

import java.util.UUID

class CCPARepositoryImpl(
    private val ccpaLocalDataSource: CCPALocalDataSource
) : CCPARepository {

    // region CCPA
    override val CCPAUSPrivacyString: String
        get() = ccpaLocalDataSource.CCPAUSPrivacyString

    /**
     * Creates the id lazily. An empty stored value means none exists yet, so a random UUID is
     * generated, saved and returned, and later calls get the saved one back.
     */
    override fun getOrCreateZennonexUniqueId(): String {
        val uniqueId = ccpaLocalDataSource.zennonexUniqueId

        return if (uniqueId.isNotEmpty()) {
            uniqueId
        } else {
            val newUniqueId =  UUID.randomUUID().toString()
            ccpaLocalDataSource.saveZennonexUniqueId(newUniqueId)
            newUniqueId
        }
    }

    /**
     * Only a stored value of exactly 1 counts as opted out, so 0, 2 or -1 all give false.
     */
    override fun hasUserOptedOutOfSale(): Boolean = ccpaLocalDataSource.userOptOutSale.let { it == 1 }

    override fun saveCCPAUSPrivacyString(value: String?) {
        ccpaLocalDataSource.saveCCPAUSPrivacyString(value)
    }
    // endregion

    // region IABGPP
    override val IABGppHDRGppString: String
        get() = ccpaLocalDataSource.IABGppHDRGppString

    override fun saveIABGppHDRGppString(value: String?) {
        ccpaLocalDataSource.saveIABGppHDRGppString(value)
    }

    override fun saveIABGppHdrSections(value: String?) {
        ccpaLocalDataSource.saveIABGppHdrSections(value)
    }

    override fun saveIABGppHdrVersion(value: String?) {
        ccpaLocalDataSource.saveIABGppHdrVersion(value)
    }

    override fun saveIABGppSID(value: String?) {
        ccpaLocalDataSource.saveIABGppSID(value)
    }

    /**
     * The data source method is spelled saveIABGppUsNatGppSID, with a different casing from this
     * one.
     */
    override fun saveIABGppUsnatGppSID(value: String?) {
        ccpaLocalDataSource.saveIABGppUsNatGppSID(value)
    }

    override fun saveUserHasOptOutSale(optOut: Int) {
        ccpaLocalDataSource.saveUserHasOptOutSale(optOut)
    }
    // endregion

}
