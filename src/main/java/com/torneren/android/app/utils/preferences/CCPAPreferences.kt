/*
 * Stores CCPA opt-out state, a unique id and IAB privacy strings, split across two stores. The
 * opt-out flag and the id go through the generic storage. The IAB keys go through
 * saveDefaultPreferenceString, so a null or blank value deletes the key, and a value equal to the
 * stored one causes no write.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource

/**
 * Opt-out and Zennonex id go through storage; IAB strings go to the default preferences file via
 * appPreferencesStorage.
 */
class CCPAPreferences(
    private val storage: BasePreferencesStorage,
    private val appPreferencesStorage: AppPreferencesStorage
) : CCPALocalDataSource {

    /**
     * Reads 0 when nothing has been saved; saveUserHasOptOutSale stores any Int unchecked.
     */
    override val userOptOutSale: Int
        get() = storage.getInt(USER_HAS_OPT_OUT_SALE, 0)

    /**
     * Empty string when no id has been stored.
     */
    override val zennonexUniqueId: String
        get() = storage.getString(ZENNONEX_UNIQUE_ID, "")

    /**
     * Read from the default preferences file, the same place the matching save method writes;
     * empty when the key is absent or was removed by a null or blank save.
     */
    override val IABGppHDRGppString: String
        get() = appPreferencesStorage.getDefaultPreferenceString(IABGPP_HDR_GPPSTRING, "")

    override val CCPAUSPrivacyString: String
        get() = appPreferencesStorage.getDefaultPreferenceString(IABUSPRIVACY_STRING, "")

    override fun saveUserHasOptOutSale(optOut: Int) {
        storage.saveInt(USER_HAS_OPT_OUT_SALE, optOut)
    }

    /**
     * Passing null or a blank string removes the key instead of storing an empty value.
     */
    override fun saveIABGppHDRGppString(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABGPP_HDR_GPPSTRING, value)
    }

    override fun saveZennonexUniqueId(id: String) {
        storage.saveString(ZENNONEX_UNIQUE_ID, id)
    }

    override fun saveIABGppHdrVersion(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABGPP_HDR_VERSION, value)
    }

    override fun saveIABGppHdrSections(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABGPP_HDR_SECTIONS, value)
    }

    override fun saveIABGppSID(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABGPP_SID, value)
    }

    override fun saveIABGppUsNatGppSID(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABGPP_USNAT_SID, value)
    }

    override fun saveCCPAUSPrivacyString(value: String?) {
        appPreferencesStorage.saveDefaultPreferenceString(IABUSPRIVACY_STRING, value)
    }

    /**
     * These strings are the persisted key names, so renaming one leaves values already saved on a
     * device unreadable through these members.
     */
    private companion object {
        private const val USER_HAS_OPT_OUT_SALE = "user_has_opt_out_sale"
        private const val ZENNONEX_UNIQUE_ID = "zennonex_unique_id"
        private const val IABGPP_USNAT_SID = "IABGPP_usnat_GppSID"
        private const val IABGPP_HDR_GPPSTRING = "IABGPP_HDR_GppString"
        private const val IABUSPRIVACY_STRING = "IABUSPrivacy_String"
        private const val IABGPP_HDR_VERSION = "IABGPP_HDR_Version"
        private const val IABGPP_HDR_SECTIONS = "IABGPP_HDR_Sections"
        private const val IABGPP_SID = "IABGPP_GppSID"
    }
}
