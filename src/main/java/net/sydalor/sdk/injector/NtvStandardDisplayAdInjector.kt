/*
 * Renders an ad's standard display HTML inside the injectable's WebView and wires that WebView for
 * error handling, click-outs and touch tracking. canReuse records the ad in webViewAdData under
 * its WebView, sizes the view, installs the shared client and touch listener, then loads the HTML.
 * The client and listener later look the ad up again through that map. recycleAd blanks the
 * WebView so the old page does not stay visible when the view is bound again.
 */
package net.sydalor.sdk.injector

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.Log
import java.util.WeakHashMap
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvStandardDisplayInjectable
import net.sydalor.sdk.section.NtvSectionConfig

/**
 * This class is responsible for taking an ad's standard display HTML and injecting it into the
 * standard display injectable interface
 *
 */
class NtvStandardDisplayAdInjector<T : NtvStandardDisplayInjectable>
 (override val injectClass: Class<in T>) : NtvBaseInjector<T>(injectClass) {
    override fun recycleAd(injectable: NtvInjectable?, adData: NtvAdData, ad: NtvAdData?) {
        super.recycleAd(injectable, adData, ad)

        val standardDisplayInjectable = injectable as NtvStandardDisplayInjectable
        val webView: WebView = standardDisplayInjectable.contentWebView
        // Loading about:blank unloads the previous ad's page, so its content and scripts stop
        // before canReuse loads new HTML into the same WebView.
        webView.loadUrl("about:blank")
    }

    /**
     * Returns true once the WebView is bound and loading the ad's HTML. Any exception, such as a
     * missing width, height or HTML, is logged and reported, marks the ad invalid and yields
     * false.
     */
    override fun canReuse(injectable: NtvInjectable?, ad: NtvAdData?): Boolean {
        return try {
            val standardDisplayInjectable = injectable as NtvStandardDisplayInjectable
            bindViewHolder(injectable, standardDisplayInjectable.contentWebView)
            val view = standardDisplayInjectable.view

            // track associated ad data
            webViewAdData[standardDisplayInjectable.contentWebView] = ad!!
            // Width and height are given in dp and converted to pixels for this screen, truncated
            // by toInt: 320 by 50 dp at a density of 2.0 becomes 640 by 100 px.
            val layoutParams = standardDisplayInjectable.contentWebView.layoutParams
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ad.standardDisplayWidth!!.toFloat(),
                view.resources.displayMetrics).toInt()
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ad.standardDisplayHeight!!.toFloat(),
                view.resources.displayMetrics
            ).toInt()
            standardDisplayInjectable.contentWebView.layoutParams = layoutParams
            standardDisplayInjectable.contentWebView.settings.javaScriptEnabled = true

            // Add tracking for WebView touches
            standardDisplayInjectable.contentWebView.setOnTouchListener(touchListener)
            // The client and the touch listener are single instances shared by every WebView this
            // injector binds, so they can identify the ad only through webViewAdData.
            standardDisplayInjectable.contentWebView.webViewClient = webViewClient
            standardDisplayInjectable.contentWebView.webChromeClient = WebChromeClient()
            standardDisplayInjectable.contentWebView.loadDataWithBaseURL(
                null, ad.standardDisplayHtml!!, "text/html", "UTF-8", null)
            true
        } catch (e: Exception) {
            Log.logDebug("Failed to inject into standard display ad container", e)
            val compositeError: CoreCompositeError = CoreCompositeError(
                e, NtvStandardDisplayAdInjector::class.simpleName + " injectWithAd")
            CoreErrorReporting.recordError(compositeError)
            ad!!.setInvalid(e)
            false
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // The injectable is found through NtvInjectorService.adDataByView rather than
        // webViewAdData. Nothing happens when that map holds no standard display injectable for
        // the view.
        override fun onPageFinished(view: WebView, url: String) {
            val injectable = NtvInjectorService
                .adDataByView[view] as? NtvStandardDisplayInjectable
            injectable?.contentWebViewOnPageFinished()
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String,
            failingUrl: String
        ) {
            // Errors on a WebView with no recorded ad are ignored.
            val adData = webViewAdData[view]
            if (adData != null) {
                val injectable = NtvInjectorService
                    .adDataByView[view] as? NtvStandardDisplayInjectable
                injectable?.contentWebViewOnReceivedError(description)

                //only invalidate the ad if the current injectable is associated to that ad data
                if (injectable === adData.associatedInjectable) {
                    adData.setInvalid()
                }
            }
        }

        /**
         * Monitor if a user clicks on any anchor elements within the html of the webView and hand the
         * click-out URL to the section's adapter.
         * @param view the webView object in which the ad content is displayed
         * @param url actual url of the destination of the anchor element
         * @return true if the webView should not load this page itself
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returns true, which stops the WebView from navigating, whenever the view has
            // recorded ad data, even when the section has no adapter. Returns false for unknown
            // views or on any failure, such as a section config that is missing or of another
            // type, and the WebView then loads the URL itself.
            return try {
                val adData = webViewAdData[view]
                if (adData != null) {
                    val config = CoreCache.getSection(adData.sectionUrl) as NtvSectionConfig
                    val container = adData.coreAdData?.container as ViewGroup
                    val adapter: NtvSectionAdapter? = config.adapter
                    adapter?.needsDisplayClickOutURL(
                        url,
                        config.sectionUrl,
                        container
                    )
                    true
                } else {
                    false
                }
            } catch (t: Throwable) {
                Log.logDebug("Failed to handle clickout URL to adapter", t)
                false
            }
        }
    }

    /**
     * Runs on every touch event, not only taps. For an ad with rateType 4, each event, moves
     * included, notifies an impression. The CTA tracking request is sent only on ACTION_DOWN and
     * only when ctaURL is set. Returning false leaves the event to the WebView, so scrolling and
     * link taps still work.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener =
        View.OnTouchListener { view: View, motionEvent: MotionEvent ->
            val adData = webViewAdData[view]
            if (adData != null) {
                if (adData.rateType == 4) {
                    TrackableEventNotifier.notifyImpression(view, adData)
                }
                val ctaUrl = adData.ctaURL
                if (motionEvent.action == MotionEvent.ACTION_DOWN && ctaUrl != null) {
                    CoreRequestService.request(ctaUrl) {
                        CoreErrorReporting.reportHttpFailure(it, "Failed to track CTA", ctaUrl) }
                }
            } else {
                Log.d("onTouchListener couldn't find ad data for $view")
            }
            false
        }

    /**
     * Weak keys let an entry drop once its WebView is garbage collected. Binding a WebView again
     * replaces its entry with the new ad.
     */
    val webViewAdData = WeakHashMap<WebView, NtvAdData>()
}
