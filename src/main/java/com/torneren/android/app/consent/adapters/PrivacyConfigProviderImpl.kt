/*
 * Passes CCPA and GPP privacy strings from the domain PrivacyConfigProvider interface unchanged to
 * a PubMatic OpenWrap POWConfiguration, with no checks or storage of its own.
 */
package com.torneren.android.app.consent.adapters

import com.torneren.android.app.domain.PrivacyConfigProvider
import com.pubmatic.openwrap.POWConfiguration

class PrivacyConfigProviderImpl(private val powConfiguration: POWConfiguration) :
    PrivacyConfigProvider {
    override fun setCCPAString(ccpaString: String) = powConfiguration.setCCPAString(ccpaString)

    override fun setGPPString(gppString: String) = powConfiguration.setGPPString(gppString)
}
