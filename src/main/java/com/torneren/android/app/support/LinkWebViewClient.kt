/*
 * WebViewClient for an embedded site. It shows a progress bar while pages load and clears the back
 * history when the home URL is reached. On a main-frame error it blanks the page and shows an
 * error layout. Both URL-override callbacks route to handleUri, which opens non-network links
 * externally. When the home URL carries the appembedded marker, handleUri also reloads links that
 * lack it with the parameter added.
 */
package com.torneren.android.app.support

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.addGETParam
import timber.log.Timber
import java.util.Locale

class LinkWebViewClient(
    private val homeUrl: String,
    private val progressBar: ProgressBar?,
    private val errorLayout: RelativeLayout?
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String) {
        // Navigating back to the home page resets the back stack
        if (url.lowercase(Locale.US).startsWith(homeUrl.lowercase(Locale.US)) && view != null) {
            view.clearHistory()
        }
        progressBar?.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Timber.tag(LOG_TAG)
        Timber.e(null as Throwable?, "onReceivedError. isForMainFrame: ${request?.isForMainFrame}. url: ${request?.url}")

        // Only main-frame failures change the UI; failed subresources such as images are just
        // logged.
        if (request?.isForMainFrame == true) {
            view?.clearHistory()
            // Loading empty HTML replaces the WebView's own error page behind the shown
            // errorLayout.
            view?.loadData("", "text/html", "utf-8")
            errorLayout?.visibility = View.VISIBLE
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUri(view, request?.url)
    }

    /**
     * String-based overload. A null url becomes an empty string, which handleUri declines.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUri(view, Uri.parse(url ?: ""))
    }

    private fun handleUri(view: WebView?, uri: Uri?): Boolean {
        val uriStr = uri?.toString()?.takeIf { it.isNotEmpty() }

        // Returning false lets the WebView load the URL itself.
        if (view == null || uriStr == null) {
            return false
        }

        // Links such as mailto: or tel: go to Navigator.launchBrowser. Returning true keeps the
        // WebView from loading them.
        if (!URLUtil.isNetworkUrl(uriStr)) {
            Navigator.launchBrowser(view.context, uriStr)
            return true
        }

        // The check on uriStr prevents a reload loop, because the rewritten URL passes through
        // here again and then contains the parameter.
        if (homeUrl.contains(APP_EMBEDDED_PARAM) && !uriStr.contains(
                APP_EMBEDDED_PARAM
            )
        ) {
            val uriWithEmbedParam = uriStr.addGETParam(APP_EMBEDDED_PARAM)
            Timber.tag(LOG_TAG)
            Timber.v("overriding $uriStr with $uriWithEmbedParam")
            view.loadUrl(uriWithEmbedParam)
            return true
        }

        return false
    }

    companion object {
        private const val APP_EMBEDDED_PARAM = "appembedded"
    }
}
