package net.sydalor.sdk.utils

import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ScrollView
import java.lang.ref.WeakReference

/**
 * A web view whose own scrolling is off (it is sized to its page inside a scroll view) gets the
 * scroll position of that scroll view passed to its page: on every scroll the page's `window.ntvScrollY`
 * is set, in CSS pixels from the top of the web view, and a `scroll` event is dispatched.
 */
class WebTrackUtil {
    private var listener: ViewTreeObserver.OnScrollChangedListener? = null
    private var scrollViewRef: WeakReference<ScrollView>? = null

    fun sendScrollEventsToJS(webView: WebView, scrollView: ScrollView?, webViewTop: Float) {
        scrollView ?: return
        stop()
        val density = webView.resources.displayMetrics.density
        val webViewRef = WeakReference(webView)
        val onScroll = ViewTreeObserver.OnScrollChangedListener {
            val view = webViewRef.get() ?: return@OnScrollChangedListener stop()
            val scrollY = ((scrollView.scrollY - webViewTop).coerceAtLeast(0f) / density).toInt()
            view.evaluateJavascript("window.ntvScrollY=$scrollY;window.dispatchEvent(new Event('scroll'));", null)
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScroll)
        listener = onScroll
        scrollViewRef = WeakReference(scrollView)
        onScroll.onScrollChanged()
    }

    private fun stop() {
        val l = listener ?: return
        scrollViewRef?.get()?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(l)
        listener = null
    }
}
