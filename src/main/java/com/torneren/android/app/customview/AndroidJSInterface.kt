package com.torneren.android.app.customview

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.torneren.android.app.utils.INavigator

/**
 * Every method answers only while isTrustedPage holds; other pages see a browser (isNative false)
 * and their calls do nothing.
 */
class AndroidJSInterface(
    private val context: Context,
    private val navigator: INavigator,
    private val isTrustedPage: () -> Boolean
) {

    @JavascriptInterface
    fun isNative(): Boolean {
        return isTrustedPage()
    }

    @JavascriptInterface
    fun openUrlInExternalBrowser(url: String) {
        if (isTrustedPage()) navigator.launchBrowser(context, url)
    }

    @JavascriptInterface
    fun openUrlInsideApp(url: String) {
        // Passes an empty title; only the URL comes from the page.
        if (isTrustedPage()) navigator.startWebViewActivity(context, "", url)
    }

    @JavascriptInterface
    fun showToast(message: String) {
        if (isTrustedPage()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
