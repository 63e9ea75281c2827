/*
 * Checks that the consent callbacks reach the web view's listener, using a ContextHelper around a
 * fresh ZennonexWebView whose listener logs every call as a string. Each callback object is built
 * and then invoked with (). The experience callbacks first open the matching screen and then
 * announce the experience type. The update callbacks forward their value unchanged. Once the
 * listener is cleared, a callback records nothing.
 */
package com.zennonex.android.ui

import com.zennonex.android.data.WillShowExperienceType
import com.zennonex.android.data.ZennonexConfig
import net.sydalor.android.webview.ContextHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentCallbacksTest {
    /**
     * Log the listener appends to, read in call order; JUnit builds a new test instance per test,
     * so each test starts with it empty.
     */
    private val calls = mutableListOf<String>()
    private val helper = ContextHelper(ZennonexWebView()).apply {
        webView.listener = object : ZennonexWebView.Listener {
            // Only propertyCode is logged, which the test below sets to "prop" as the second
            // constructor argument.
            override fun onConfigUpdated(config: ZennonexConfig) { calls += "config:${config.propertyCode}" }
            override fun onRegionInfoUpdated(regionInfo: String) { calls += "region:$regionInfo" }
            override fun onTCFUpdated(values: Map<String, String>) { calls += "tcf:$values" }
            override fun onUSPrivacyUpdated(values: Map<String, String>) { calls += "usp:$values" }
            override fun onTapOutside() { calls += "tapOutside" }
            override fun showConsent() { calls += "showConsent" }
            override fun showPreferences() { calls += "showPreferences" }
            override fun onWillShowExperience(type: WillShowExperienceType) { calls += "willShow:$type" }
        }
    }

    @Test
    fun experienceCallbacksOpenTheRightScreenBeforeAnnouncingIt() {
        WillShowExperienceCallback(WillShowExperienceType.ConsentExperience, helper)()
        WillShowExperienceCallback(WillShowExperienceType.PreferenceExperience, helper)()
        assertEquals(
            listOf("showConsent", "willShow:ConsentExperience", "showPreferences", "willShow:PreferenceExperience"),
            calls
        )
    }

    @Test
    fun updateCallbacksPassTheirValuesAndDoNothingWithoutListener() {
        ConfigUpdateCallback(helper, ZennonexConfig("org", "prop", null, null))()
        TCFUpdateCallback(helper, mapOf("IABTCF_gdprApplies" to "0"))()
        USPrivacyUpdateCallback(helper, mapOf("IABUSPrivacy_String" to "1YNY"))()
        RegionInfoCallback(helper, "US-CA")()
        TapOutsideCallback(helper)()
        // Maps print in Kotlin's {key=value} form, so each entry appears exactly as it was passed
        // in.
        assertEquals(listOf("config:prop", "tcf:{IABTCF_gdprApplies=0}", "usp:{IABUSPrivacy_String=1YNY}", "region:US-CA", "tapOutside"), calls)

        helper.webView.listener = null
        TapOutsideCallback(helper)()
        // The count is still five, so the tap-outside call made without a listener added nothing.
        assertEquals(5, calls.size)
    }
}
