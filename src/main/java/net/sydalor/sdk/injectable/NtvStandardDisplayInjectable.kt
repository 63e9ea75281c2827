/*
 * Describes a display ad layout built around a WebView, with callbacks for when a page finishes
 * loading or fails.
 */
package net.sydalor.sdk.injectable

import android.webkit.WebView

interface NtvStandardDisplayInjectable : NtvInjectable {
        val contentWebView: WebView
        fun contentWebViewOnPageFinished()
        fun contentWebViewOnReceivedError(description: String?)
}
