/*
 * When invoked, reports a tap outside to the web view listener, if one is attached.
 */
package com.zennonex.android.ui

import net.sydalor.android.webview.ContextHelper

internal class TapOutsideCallback(
    private val contextHelper: ContextHelper
) : () -> Unit {
    override fun invoke() {
        contextHelper.webView.listener?.onTapOutside()
    }
}
