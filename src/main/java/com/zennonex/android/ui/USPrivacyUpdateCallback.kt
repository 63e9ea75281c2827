/*
 * When invoked, passes the captured US privacy values to onUSPrivacyUpdated; without a listener,
 * nothing is called.
 */
package com.zennonex.android.ui

import net.sydalor.android.webview.ContextHelper

internal class USPrivacyUpdateCallback(
    private val contextHelper: ContextHelper,
    private val values: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        contextHelper.webView.listener?.onUSPrivacyUpdated(values)
    }
}
