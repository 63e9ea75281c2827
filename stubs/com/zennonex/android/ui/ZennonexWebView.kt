// Stand-in for the Zennonex consent SDK's experience web view (outside code): only the listener the
// SDK's UI callbacks (com.zennonex.android.ui.*Callback) notify.
package com.zennonex.android.ui

import com.zennonex.android.data.Consent
import com.zennonex.android.data.WillShowExperienceType
import com.zennonex.android.data.ZennonexConfig

class ZennonexWebView {
    interface Listener {
        fun onConfigUpdated(config: ZennonexConfig)
        fun onRegionInfoUpdated(regionInfo: String)
        fun onTCFUpdated(values: Map<String, String>)
        fun onUSPrivacyUpdated(values: Map<String, String>)
        fun onTapOutside()
        fun showConsent()
        fun showPreferences()
        fun onWillShowExperience(type: WillShowExperienceType)
        /** The page reports the choices the user saved (consent purposes) and the GPP values the CMP stored. */
        fun onConsentUpdated(consent: Consent) {}
        fun onGPPUpdated(values: Map<String, Any>) {}
    }

    var listener: Listener? = null

    init { current = this }

    companion object {
        /** The experience web view of the SDK instance created last: the page a user would act on. */
        var current: ZennonexWebView? = null
    }

    /** The page the experience would load: the preferences tabs as url parameters. */
    var experienceUrl: String? = null
}
