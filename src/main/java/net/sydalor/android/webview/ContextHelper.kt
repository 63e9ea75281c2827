package net.sydalor.android.webview

import com.zennonex.android.ui.ZennonexWebView

/**
 * Holds the consent experience's web view, whose listener the consent UI callbacks notify.
 */
class ContextHelper(val webView: ZennonexWebView)
