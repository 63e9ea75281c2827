// Stand-in for the Zennonex consent SDK's experience web view (outside code): only the listener the
// SDK's UI callbacks (com.zennonex.android.ui.*Callback) notify.
package com.zennonex.android.ui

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
    }

    var listener: Listener? = null

    /** The page the experience would load: the preferences tabs as url parameters. */
    var experienceUrl: String? = null
}
