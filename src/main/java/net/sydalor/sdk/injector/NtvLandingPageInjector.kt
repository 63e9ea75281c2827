/*
 * Builds and fills an ad's landing page. injectView reflectively creates the injectable and binds
 * it to a container. canReuse sets up an Activity layout, configures the WebView, loads the
 * sponsored article URL and fills the labels and images from the ad data. When the injectable says
 * its web view should not scroll, this injector is exposed to page script as "MyApp", and
 * onPageFinished asks the page to report its height so resizeWebView can size the view on the main
 * thread. MyChrome shows full-screen custom views over the Activity's decor view.
 */
package net.sydalor.sdk.injector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import com.sydalor.core.Log

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.WebTrackUtil

/** Nativo injector class to generate and show landing page views. */
class NtvLandingPageInjector<T : NtvLandingPageInjectable>(override val injectClass: Class<in T>) :
    NtvInjector<T> {

    /**
     * Set by canReuse and read by the page callbacks and resizeWebView. It starts empty, so a
     * resize before canReuse does nothing.
     */
    var injectableRef = WeakReference<NtvLandingPageInjectable>(null)

    override fun injectView(container: ViewGroup?, data: NtvAdData?): NtvInjectable {
        // Requires a no-argument constructor. isAccessible lets a private one be used. A missing
        // constructor or a failed cast throws here, because nothing in this method catches it.
        val constructor = injectClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val injectable = constructor.newInstance() as NtvLandingPageInjectable
        // With a null container the injectable is still returned, but unbound.
        if (container != null) injectable.bindViews(container)
        else Log.d("NtvLandingPageInjectable container is null")
        return injectable
    }

    /**
     * Sets up the landing page held by [adView] and fills it with [data].
     *
     * @param adView landing page injectable to populate; when it is an [Activity] its layout is set first.
     * @param data [NtvAdData] used to populate view.
     *
     * @return true if the landing page was set up successfully.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility")
    override fun canReuse(adView: NtvInjectable?, data: NtvAdData?): Boolean = try {
        // A non-Activity adView skips the layout step. The hard cast on the next line throws for a
        // non-landing-page injectable; the outer catch then makes canReuse return false.
        val activity = adView as? Activity
        val injectable = adView as NtvLandingPageInjectable
        this.injectableRef = WeakReference(injectable)
        activity?.let { act ->
            act.setContentView(injectable.getLayout(act))
            // Binds against the window's root view so that views inflated from getLayout can be
            // found.
            val rootView = act.requireViewById<View>(android.R.id.content).rootView
            injectable.bindViews(rootView)
        }

        // Records the data under the container the service currently holds, if it is still alive;
        // a null data is stored as well.
        NtvInjectorService.containerRef?.get()?.also {
            NtvInjectorService.adDataByView[it] = data
        }

        with(injectable.contentWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = MyChrome(this)
            webViewClient = object : WebViewClient() {
                val webTrackUtil = WebTrackUtil()

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Any non-null request is handed to an external ACTION_VIEW intent, and true
                    // stops the WebView from navigating. If startActivity throws, false lets the
                    // WebView load the URL itself.
                    try {
                        super.shouldOverrideUrlLoading(view, request)
                        request?.let {
                            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, it.url))
                            return true
                        }
                    } catch (e: Exception) {
                        Log.warn("NtvLandingPageinjector shouldOverrideUrlLoading: ${e.message}")
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The script call below only works in the non-scroll mode, where "MyApp" is
                    // registered; both paths use the same contentWebViewShouldScroll check.
                    if (injectableRef.get() != null) {
                        if (!injectable.contentWebViewShouldScroll()) {
                            view.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)")
                            // Scroll data comes from the enclosing scroll view that NtvUtils
                            // finds.
                            val scrollView = NtvUtils.findScrollView(view)
                            webTrackUtil.sendScrollEventsToJS(view, scrollView, 0f)
                        }
                        injectable.contentWebViewOnPageFinished()
                    }
                }

                override fun onReceivedError(
                    v: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // The older error callback forwards only the description to the injectable.
                    injectableRef.get()?.contentWebViewOnReceivedError(description)
                }

                // The request is cancelled and the error is reported, so an HTTPS failure ends
                // that load instead of leaving it hanging.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Cancels the request and reports the error.
                    handler.cancel()
                    injectableRef.get()?.contentWebViewOnReceivedError(error.toString())
                }
            }

            // Timers follow window focus. pauseTimers and resumeTimers act on every WebView in the
            // process, not only this one.
            viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    resumeTimers()
                    onResume()
                    Log.debug("webview focus changed, resuming timers.")
                } else {
                    pauseTimers()
                    onPause()
                    Log.debug("webview focus changed, pausing timers.")
                }
            }
        }

        // Non-scroll mode appends the flag with "&", so it assumes the article URL already has a
        // query string. Returning true for move events consumes drags, so the WebView never
        // scrolls itself, while taps still reach it.
        if (!injectable.contentWebViewShouldScroll()) {
            with(injectable.contentWebView) {
                loadUrl(data!!.sponsoredArticleURL + "&ntv_swsa=true")
                addJavascriptInterface(this@NtvLandingPageInjector, "MyApp")
                setOnTouchListener { v, event -> isActionMove(v, event) }
                isScrollContainer = false
            }
        } else {
            // A null article URL throws here and ends setup with false.
            injectable.contentWebView.loadUrl(data!!.sponsoredArticleURL!!)
        }

        // The labels and image views are nullable, so a layout may leave any of them out.
        injectable.titleLabel?.text = data!!.title
        injectable.authorNameLabel?.text = data!!.authorName
        NtvUtils.resizeAndSetImage(
            data!!.authorImageURL,
            injectable.authorImageView,
            NtvAdData.NtvCropMode.ASPECT_FIT, false
        )
        NtvUtils.resizeAndSetImage(
            data!!.previewImageURL,
            injectable.previewImageView,
            NtvAdData.NtvCropMode.ASPECT_FILL, true
        )
        injectable.previewTextLabel?.text = data!!.previewText

        if (injectable.dateLabel != null && data!!.date != null) {
            // When the injectable's own formatDate returns null, the date falls back to a
            // four-digit year, month and day pattern using Locale.US.
            val dateString = injectable.formatDate(data!!.date) ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(data!!.date!!)
            injectable.dateLabel?.text = dateString
        }

        injectable.setShareUrl(data!!.shareUrl)
        true
    } catch (ex: Exception) {
        Log.error("Failed to init Nativo landing page with layout!", ex)
        false
    }

    /**
     * Page script calls this on a WebView background thread, so the layout change is posted to the
     * main looper. The height is in CSS pixels.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        Handler(Looper.getMainLooper())
            .post { resizeWebView(this, height) }
    }

    /**
     * Keeps the custom view so that onHideCustomView can remove it. Both overrides assume the
     * WebView's context is an Activity.
     */
    class MyChrome(val webView: WebView) : WebChromeClient() {
        var customView: View? = null

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            val decor = (webView.context as Activity).window.decorView as? FrameLayout
            customView = view
            // Hides the status and navigation bars in sticky immersive mode while the custom view
            // covers the decor view.
            decor?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            val layout = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
            decor?.addView(customView, layout)
        }

        override fun onHideCustomView() {
            val decor = (webView.context as Activity).window.decorView as? FrameLayout
            // Restores normal system UI before removing the custom view.
            decor?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            customView?.let { decor?.removeView(it) }
        }
    }

    companion object {
        @JvmStatic
        fun resizeWebView(
            thisInjector: NtvLandingPageInjector<out NtvLandingPageInjectable>,
            height: Float
        ) {
            // Does nothing once the injectable has been collected.
            thisInjector.injectableRef.get()?.let {
                try {
                    Log.debug("Resizing webview")
                    val params = it.contentWebView.layoutParams
                    val res = it.contentWebView.resources
                    // Converts CSS pixels to device pixels; for example, 800 at density 2.75 gives
                    // 2200. The width is forced to the full screen width.
                    params?.height =
                        (height * res?.displayMetrics!!.density).toInt()
                    params?.width = res.displayMetrics.widthPixels
                    it.contentWebView.layoutParams = params
                } catch (ex: Exception) {
                    Log.error("Failed NtvLandingPageInjector resize()", ex)
                }
            }
        }

        /**
         * Used as the touch listener's result, so only move events are consumed.
         */
        @JvmStatic
        fun isActionMove(view: View, motionEvent: MotionEvent) =
            motionEvent.action == MotionEvent.ACTION_MOVE
    }
}
