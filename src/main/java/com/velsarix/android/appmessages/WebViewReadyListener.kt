/*
 * One-shot layout listener that removes itself, then notifies the view that its web view has been
 * laid out.
 */
package com.velsarix.android.appmessages

import android.view.ViewTreeObserver

internal class WebViewReadyListener(private val view: AppMessageCallbacks) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.onWebViewReady()
    }
}
