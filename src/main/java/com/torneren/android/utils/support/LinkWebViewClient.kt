/*
 * Forwards WebView page lifecycle callbacks to a WebViewViewModel and lets that view model decide
 * how links are handled. Main-frame errors also wipe the view's history and content, and links the
 * view model claims may pass a rewritten URL to onUrlOverride.
 */
package com.torneren.android.utils.support

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class LinkWebViewClient(
    private val viewModel: WebViewViewModel,
    private val onUrlOverride: (url: String) -> Unit = { }
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String) {
        viewModel.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        viewModel.onPageStarted()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Timber.tag(LOG_TAG).e(null as Throwable?, "onReceivedError. isForMainFrame: ${request?.isForMainFrame}. url: ${request?.url}")
        viewModel.onReceivedError(request?.isForMainFrame == true)
        // An error has occurred so clear the web view
        if (request?.isForMainFrame == true) {
            view?.clearHistory()
            // Loading empty HTML replaces whatever the failed load left on screen.
            view?.loadData("", "text/html", "utf-8")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url: Uri? = request?.url

        // Without a view there is no context to give the view model, so the WebView handles the
        // load itself.
        if (view == null) return false

        var overridden = viewModel.shouldOverrideUrlLoading(view.context, url)

        if (overridden) {
            // getModifiedUrl returns null when no rewrite is needed, so onUrlOverride runs only
            // for a network URL that gains the appembedded parameter.
            val modifiedUrl = viewModel.getModifiedUrl(url?.toString().orEmpty())
            if (modifiedUrl != null) {
                onUrlOverride(modifiedUrl)
                overridden = true
            }
        }

        return overridden
    }
}
