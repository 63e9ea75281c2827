/*
 * Loads an ad script into a host WebView. The URL gets a visitor query parameter off the main
 * thread, and the WebView work then happens on Main. When the flag is set or the surrounding
 * scroll view's content can scroll, the WebView's own scrolling is turned off. Scroll positions
 * are then forwarded through a WebTrackUtil kept per WebView.
 */
package net.sydalor.sdk.jsinjector

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSessionManager
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.WebTrackUtil
import java.util.WeakHashMap

class NtvWebViewJSInjector private constructor() {
    /**
     * Keys are weakly held, so an entry goes away once its WebView is collected, and getOrPut
     * reuses the existing tracker on repeat calls.
     */
    val webTrackUtils: WeakHashMap<WebView, WebTrackUtil> =
        WeakHashMap(3)

    @SuppressLint("SetJavaScriptEnabled")
    fun injectLoadJS(webView: WebView, url: String? ,flag: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            var urlTemp = url
            // Without a visitor cookie value, urlTemp stays as the given url. A url ending in ?a=1
            // with visitor v1 becomes ?a=1&ntv_visitor=v1.
            val visitorId = CoreSessionManager.getValueForCookie("visitor")
            //data to append to URL as query param
            visitorId?.let {
                try{
                    val uriBuilder = Uri.parse(url).buildUpon()
                    uriBuilder.appendQueryParameter(visitorParamName,visitorId)
                    urlTemp = uriBuilder.build().toString()
                }catch (e:Exception){
                    CoreErrorReporting.recordError(CoreCompositeError(e,"Failed to append visitorID to loadJS"))
                }
            }
            withContext(Dispatchers.Main) {
                try {

                    //* Scrolling in embedded webview
                    //  In case of loadjs, the scroll of the web view is disabled
                    //  and its scroll position is passed to JS by WebTrackUtil.

                    val scrollView = NtvUtils.findScrollView(webView)
                    // This is true when the scroll view's first child is taller than the scroll
                    // view, for example 2400 against 1800.
                    val updatedFlag = flag || (scrollView != null && scrollView.getChildAt(0).height > scrollView.height)

                    //* Scrolling in embedded webview - END

                    var scriptString =
                        CoreConfigService.config.loadJSFormatString
                    // The first placeholder in the config format string takes the URL. The second
                    // takes either the data-ntv-sdk attribute line or an empty string.
                    scriptString = String.format(scriptString, urlTemp,if(updatedFlag) "script.setAttribute('data-ntv-sdk','true');" else "")


                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                    webView.settings.javaScriptEnabled = true
                    webView.loadUrl(scriptString)

                    if (updatedFlag) {
                        // Scrolling in embedded webview
                        // Need to disable scroll for webview in case of loadjs
                        // and notfiy loadjs about the scroll event.
                        webView.isVerticalScrollBarEnabled = false
                        webView.isScrollContainer = false
                        webTrackUtils.getOrPut(
                            webView
                        ) {
                            WebTrackUtil()
                        }.sendScrollEventsToJS(webView , scrollView ,webView.y)
                        // Scrolling in embedded webview END
                    }


                }catch (e:Exception){
                    CoreErrorReporting.recordError(CoreCompositeError(e,"Failed inject loadJS"))
                    Log.error("Failed to inject ad unit in web view",e )
                }
            }

        }
    }

    companion object {
        @JvmField
        var instance: NtvWebViewJSInjector? = NtvWebViewJSInjector()
    }


    val visitorParamName: String = "ntv_visitor"


}
