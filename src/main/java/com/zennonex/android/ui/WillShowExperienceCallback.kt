/*
 * When invoked, asks the web view listener to show consent for ConsentExperience and preferences
 * for every other type, then reports the type through onWillShowExperience; each call is skipped
 * when there is no listener.
 */
package com.zennonex.android.ui

import com.zennonex.android.data.WillShowExperienceType
import net.sydalor.android.webview.ContextHelper

internal class WillShowExperienceCallback(
    private val parsedType: WillShowExperienceType,
    private val contextHelper: ContextHelper
) : () -> Unit {
    override fun invoke() {
        when (parsedType) {
            WillShowExperienceType.ConsentExperience -> {
                contextHelper.webView.listener?.showConsent()
            }
            else -> {
                contextHelper.webView.listener?.showPreferences()
            }
        }
        contextHelper.webView.listener?.onWillShowExperience(parsedType)
    }
}
