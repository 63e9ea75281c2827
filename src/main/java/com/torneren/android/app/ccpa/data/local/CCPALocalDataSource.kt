/*
 * Storage contract behind CCPARepositoryImpl for the privacy strings, the IABGpp header fields,
 * the opt-out flag and the unique id.
 */
package com.torneren.android.app.ccpa.data.local

interface CCPALocalDataSource {
    val CCPAUSPrivacyString: String
    /**
     * The repository treats an empty value as no id stored yet.
     */
    val zennonexUniqueId: String
    fun saveZennonexUniqueId(id: String)
    fun saveCCPAUSPrivacyString(value:String?)

    // IABGPP
    val IABGppHDRGppString : String
    fun saveIABGppHDRGppString(value:String?)
    fun saveIABGppHdrSections(value:String?)
    fun saveIABGppHdrVersion(value:String?)
    fun saveIABGppSID(value:String?)
    fun saveIABGppUsNatGppSID(value:String?)
    val userOptOutSale: Int
    fun saveUserHasOptOutSale(optOut: Int)

}
