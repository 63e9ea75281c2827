// Stand-in for the Zennonex consent SDK's factory (outside code). No consent service is reached: the
// experience is driven through the SDK's own UI callbacks (com.zennonex.android.ui), and saved IAB
// strings are read from the app's default shared preferences, where a CMP stores them.
package com.zennonex.android

import com.zennonex.android.data.Consent
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.zennonex.android.data.HideExperienceStatus
import com.zennonex.android.data.WillShowExperienceType
import com.zennonex.android.data.ZennonexConfig
import com.zennonex.android.ui.ConfigUpdateCallback
import com.zennonex.android.ui.PreferencesTabUrlMapper
import com.zennonex.android.ui.WillShowExperienceCallback
import com.zennonex.android.ui.ZennonexWebView
import net.sydalor.android.webview.ContextHelper

object ZennonexSdk {
    @Suppress("UNUSED_PARAMETER")
    fun create(
        context: Context,
        fragmentManager: FragmentManager,
        organizationCode: String,
        propertyCode: String,
        environment: String?,
        listener: Zennonex.Listener,
        identityProvider: Any?,
        logLevel: Zennonex.LogLevel
    ): Zennonex = StandIn(context.applicationContext, organizationCode, propertyCode, environment, listener)

    private class StandIn(
        private val context: Context,
        private val organizationCode: String,
        private val propertyCode: String,
        private val environment: String?,
        private val listener: Zennonex.Listener
    ) : Zennonex {
        private var jurisdiction: String? = null
        private val helper = ContextHelper(ZennonexWebView())

        init {
            helper.webView.listener = object : ZennonexWebView.Listener {
                override fun onConfigUpdated(config: ZennonexConfig) = listener.onConfigUpdated(config)
                override fun onRegionInfoUpdated(regionInfo: String) = listener.onRegionInfoUpdated(regionInfo)
                override fun onTCFUpdated(values: Map<String, String>) = listener.onTCFUpdated(values)
                override fun onUSPrivacyUpdated(values: Map<String, String>) = listener.onUSPrivacyUpdated(values)
                override fun onTapOutside() = listener.onDismiss(HideExperienceStatus.Close)
                override fun showConsent() = listener.onShow()
                override fun showPreferences() = listener.onShow()
                override fun onWillShowExperience(type: WillShowExperienceType) = listener.onWillShowExperience(type)
                override fun onConsentUpdated(consent: Consent) = listener.onConsentUpdated(consent)
                override fun onGPPUpdated(values: Map<String, Any>) = listener.onGPPUpdated(values)
            }
        }

        override fun setJurisdiction(jurisdiction: String) {
            this.jurisdiction = jurisdiction
            listener.onJurisdictionUpdated(jurisdiction)
        }

        override fun setIdentities(identities: Map<String, String>) {
            listener.onIdentitiesUpdated(identities.entries.joinToString(",") { "${it.key}=${it.value}" })
        }

        override fun load(forceShow: Boolean) {
            ConfigUpdateCallback(helper, ZennonexConfig(organizationCode, propertyCode, environment, jurisdiction))()
            if (forceShow) showConsent() else listener.onDismiss(HideExperienceStatus.WillNotShow)
        }

        override fun showConsent() {
            WillShowExperienceCallback(WillShowExperienceType.ConsentExperience, helper)()
        }

        override fun showPreferencesTab(
            tabs: List<Zennonex.PreferencesTab>,
            tab: Zennonex.PreferencesTab,
            hideNavigation: Boolean,
            hideSubmitButton: Boolean,
            bottomPadding: Int
        ) {
            helper.webView.experienceUrl = "preferences?tabs=" + tabs.joinToString(",", transform = PreferencesTabUrlMapper) +
                "&tab=" + PreferencesTabUrlMapper(tab)
            WillShowExperienceCallback(WillShowExperienceType.PreferenceExperience, helper)()
        }

        override fun getSavedString(key: String): String? =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString(key, null)
    }
}
