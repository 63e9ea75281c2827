/*
 * Declares the contract for reading and saving the CCPA and IABGpp privacy values and the
 * opt-out-of-sale flag, and for getting a persistent unique id.
 */
package com.torneren.android.app.ccpa

interface CCPARepository {

    // region CCPA
    val CCPAUSPrivacyString: String
    fun getOrCreateZennonexUniqueId(): String
    fun hasUserOptedOutOfSale() : Boolean
    fun saveCCPAUSPrivacyString(value:String?)
    // endregion

    // region IABGPP
    val IABGppHDRGppString: String
    fun saveIABGppHDRGppString(value:String?)
    fun saveIABGppHdrSections(value:String?)
    fun saveIABGppHdrVersion(value:String?)
    fun saveIABGppSID(value:String?)
    fun saveIABGppUsnatGppSID(value:String?)
    /**
     * The implementation treats a stored value of 1 as opted out.
     */
    fun saveUserHasOptOutSale(optOut: Int)
    // endregion

}
