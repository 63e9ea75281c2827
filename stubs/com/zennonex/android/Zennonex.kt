// Stand-in for the Zennonex consent SDK's entry interface (outside code; the consent service can't be reached).
package com.zennonex.android

import com.zennonex.android.data.Consent
import com.zennonex.android.data.HideExperienceStatus
import com.zennonex.android.data.WillShowExperienceType
import com.zennonex.android.data.ZennonexConfig

interface Zennonex {
    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }

    enum class PreferencesTab(val urlParameter: String) {
        PURPOSES("purposes"), DATA_CATEGORIES("dataCategories"), RIGHTS("rights"), SUBSCRIPTIONS("subscriptions")
    }

    interface Listener {
        fun onConfigUpdated(config: ZennonexConfig?)
        fun onConsentUpdated(consent: Consent)
        fun onDismiss(status: HideExperienceStatus)
        fun onEnvironmentUpdated(environment: String?)
        fun onError(errMsg: String?)
        fun onGPPUpdated(values: Map<String, Any>)
        fun onHasShownExperience()
        fun onIdentitiesUpdated(identities: String?)
        fun onJurisdictionUpdated(jurisdiction: String?)
        fun onRegionInfoUpdated(regionInfo: String?)
        fun onShow()
        fun onTCFUpdated(values: Map<String, Any>)
        fun onUSPrivacyUpdated(values: Map<String, Any>)
        fun onWillShowExperience(type: WillShowExperienceType)
    }

    fun setJurisdiction(jurisdiction: String)
    fun setIdentities(identities: Map<String, String>)
    fun load(forceShow: Boolean)
    fun showConsent()
    fun showPreferencesTab(
        tabs: List<PreferencesTab>,
        tab: PreferencesTab,
        hideNavigation: Boolean,
        hideSubmitButton: Boolean,
        bottomPadding: Int
    )
    fun getSavedString(key: String): String?
}
