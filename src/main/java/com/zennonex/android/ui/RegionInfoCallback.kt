/*
 * When invoked, forwards the captured region info string to the web view listener, if one is set.
 */
package com.zennonex.android.ui

import net.sydalor.android.webview.ContextHelper

internal class RegionInfoCallback(
    private val contextHelper: ContextHelper,
    private val regionInfo: String
) : () -> Unit {
    override fun invoke() {
        contextHelper.webView.listener?.onRegionInfoUpdated(regionInfo)
    }
}
