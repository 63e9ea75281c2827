package com.torneren.android.app.customview

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.torneren.android.app.utils.INavigator

class AndroidJSInterface(
    private val context: Context,
    private val navigator: INavigator
) {

    @JavascriptInterface
    fun isNative(): Boolean {
        return true
    }

    @JavascriptInterface
    fun openUrlInExternalBrowser(url: String) {
        navigator.launchBrowser(context, url)
    }

    @JavascriptInterface
    fun openUrlInsideApp(url: String) {
        // Passes an empty title; only the URL comes from the page.
        navigator.startWebViewActivity(context, "", url)
    }

    @JavascriptInterface
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
