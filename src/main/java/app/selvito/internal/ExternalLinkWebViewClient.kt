/*
 * Sends http and https links from the WebView to an external ACTION_VIEW activity, returning true
 * so the WebView does not load them itself. Any other scheme, or a null request, returns false and
 * is left for the WebView to handle.
 */
package app.selvito.internal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ExternalLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri: Uri? = request?.url
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val b = Bundle()
        b.putBoolean("new_window", true) // open in a new window
        intent.putExtras(b)
        return if (uri != null && (uri.toString().startsWith("http://")
                    || uri.toString().startsWith("https://"))
        ) {
            view?.context?.startActivity(intent)
            true
        } else {
            false
        }
    }
}
