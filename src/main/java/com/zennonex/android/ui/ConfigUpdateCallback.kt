/*
 * When invoked, passes the stored config to the web view listener's onConfigUpdated; nothing
 * happens when no listener is set.
 */
package com.zennonex.android.ui

import com.zennonex.android.data.ZennonexConfig
import net.sydalor.android.webview.ContextHelper

internal class ConfigUpdateCallback(
    private val contextHelper: ContextHelper,
    private val config: ZennonexConfig
) : () -> Unit {
    override fun invoke() {
        contextHelper.webView.listener?.onConfigUpdated(config)
    }
}
