/*
 * Shows a story ad by loading HTML passed in the launching intent into a WebView, with explode
 * transitions on entry and exit. Before loading, it swaps a slide-number placeholder for the value
 * cached under the story key and exposes a JavaScript bridge named "nativoSDK" bound to that key.
 */
package net.sydalor.sdk.stories

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.transition.Explode
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.sydalor.core.Log
import net.sydalor.sdk.R
import net.sydalor.sdk.utils.NtvUtils

/**
 * An [Activity] that shows a story ad in a [WebView].
 */
open class NtvStoryAdActivity : Activity() {

    private lateinit var progressBar: ProgressBar
    private var storyKey: Int? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView below, or the platform throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.allowEnterTransitionOverlap = true
        window.enterTransition = Explode()
        window.exitTransition = Explode()

        // Fails with a NullPointerException if the intent lacks this extra.
        val storyHtml: String = intent.getStringExtra("ntvStoryData")!!
        // Falls back to -1 when absent, so storyKey is never null afterwards and the later !!
        // calls hold.
        storyKey = intent.getIntExtra("ntvStoryKey", -1)

        setContentView(R.layout.ntv_stories_ad_layout)

        val mainWebView = requireViewById<WebView>(R.id.default_stories_webView)
        val webSettings = mainWebView.settings
        progressBar = requireViewById(R.id.storyProgressBar)
        webSettings.javaScriptEnabled = true
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(mainWebView, true)
        mainWebView.addJavascriptInterface(
            NtvStoryJavaScriptInterface(
                this@NtvStoryAdActivity,
                storyKey
            ),
            "nativoSDK"
        )

        // If the cache holds 3 for this key, the quoted placeholder (quotes included) becomes the
        // bare number 3; otherwise -1. A cached value whose text is not an integer throws here.
        var slideNumber = if (NtvUtils.cache.containsKey(storyKey!!)) NtvUtils.cache[storyKey]!!.toString().toInt() else -1
        val html = storyHtml.replace("\"@setSlideNumberTracked\"", slideNumber.toString())
        Log.info("called slide to restart tracking ${if (NtvUtils.cache.containsKey(storyKey!!)) NtvUtils.cache[storyKey]!!.toString().toInt() else -1}")
        mainWebView.setBackgroundColor(Color.BLACK)
        mainWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loading indicator once the page finishes loading.
                progressBar.visibility = View.GONE
            }
        }

        // The base URL gives the HTML an origin for resolving relative URLs and for cookies.
        mainWebView.loadDataWithBaseURL(
            "https://www.adplatform.example",
            html,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }
}
