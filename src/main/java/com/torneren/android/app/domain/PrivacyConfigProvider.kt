/*
 * Declares setters that pass a GPP string and a CCPA string onward.
 */
package com.torneren.android.app.domain

interface PrivacyConfigProvider {
    fun setGPPString(gppString: String)
    fun setCCPAString(ccpaString: String)
}
