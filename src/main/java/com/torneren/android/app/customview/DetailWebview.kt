/*
 * Shows detail content in a WebView, either as raw embed HTML loaded against a base URL picked
 * from the markup, or as a plain URL. Each of the four constructors installs the same client,
 * settings, script bridge and cookie policy, so the view behaves the same whether built in code or
 * inflated from a layout. The client sends user-tapped links to handleUrlLoading and records each
 * started page URL in pageUrl. The bridge later checks that URL through isTrustedPage against the
 * domain from AppConfigManager. Touch handling hands vertical drags to the parent once the page
 * cannot scroll further down.
 */
package com.torneren.android.app.customview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.matchesDomainInList
import com.torneren.android.app.utils.urlContainsDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Implements KoinComponent so that its two collaborators can be injected by field rather than
 * passed through the view constructors.
 */
class DetailWebview : WebView, KoinComponent {

    /**
     * Koin resolves this lazily, but every constructor reads it when building the bridge, so Koin
     * must be started before any DetailWebview is created.
     */
    private val navigator: INavigator by inject()

    /**
     * Read only by isTrustedPage; a missing app config makes every page untrusted.
     */
    private val appConfigManager: AppConfigManager by inject()

    // Main-frame URL of the page shown, kept for the bridge, whose calls come off the UI thread.
    @Volatile
    private var pageUrl: String? = null

    /**
     * System display width in pixels, read on first use by getScaleForWidth and then kept for the
     * view's lifetime, so a later rotation does not change it.
     */
    private val deviceWidth: Int by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /**
     * Set by onPause and cleared by onResume; starts false.
     */
    private var paused: Boolean = false

    /**
     * Sets the view up for use from code: the client decides which navigations leave the view, the
     * settings enable scripting and storage, the bridge is exposed to page script as
     * AndroidJSInterface, and third-party cookies are accepted for this view.
     */
    constructor(context: Context) : super(context) {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request or URL skips all handling and falls through to return false, so
                // the WebView loads it as usual.
                request?.url?.toString()?.let { url ->
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isForMainFrame: ${request.isForMainFrame}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isRedirect: ${request.isRedirect}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected hasGesture: ${request.hasGesture()}")
                    when {
                        // Only user-gesture navigations, such as a tapped link, are diverted
                        // outside; returning true stops the WebView from also loading them.
                        request.hasGesture() -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with gesture detected: $url")
                            handleUrlLoading(url, true)
                            return true
                        }
                        else -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with no gesture detected: $url")
                        }
                    }
                }
                // Non-gesture loads, such as redirects or script navigation, stay in this view.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Records the URL each time a page starts, which isTrustedPage later compares
                // against the configured domain.
                pageUrl = url
            }
        }

        settings.apply {
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true

            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)

            // File and content access are allowed above, but pages loaded from file URLs may not
            // read other files or reach other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // A failure to enable script is only printed; setup still continues and the bridge is
            // still added.
            try {
                javaScriptEnabled = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // The method reference lets the bridge ask, at the moment of each call, whether the
            // current page is on the configured domain.
            addJavascriptInterface(AndroidJSInterface(this@DetailWebview.context, navigator, this@DetailWebview::isTrustedPage), "AndroidJSInterface")
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    /**
     * Constructor used by layout inflation; it repeats the same client, settings, bridge and
     * cookie setup, so a view from XML behaves like one built in code.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.toString()?.let { url ->
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isForMainFrame: ${request.isForMainFrame}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isRedirect: ${request.isRedirect}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected hasGesture: ${request.hasGesture()}")
                    when {
                        request.hasGesture() -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with gesture detected: $url")
                            handleUrlLoading(url, true)
                            return true
                        }
                        else -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with no gesture detected: $url")
                        }
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url
            }
        }

        settings.apply {
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true

            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)

            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            try {
                javaScriptEnabled = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            addJavascriptInterface(AndroidJSInterface(this@DetailWebview.context, navigator, this@DetailWebview::isTrustedPage), "AndroidJSInterface")
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    /**
     * Style-attribute constructor with setup identical to the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.toString()?.let { url ->
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isForMainFrame: ${request.isForMainFrame}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isRedirect: ${request.isRedirect}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected hasGesture: ${request.hasGesture()}")
                    when {
                        request.hasGesture() -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with gesture detected: $url")
                            handleUrlLoading(url, true)
                            return true
                        }
                        else -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with no gesture detected: $url")
                        }
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url
            }
        }

        settings.apply {
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true

            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)

            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            try {
                javaScriptEnabled = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            addJavascriptInterface(AndroidJSInterface(this@DetailWebview.context, navigator, this@DetailWebview::isTrustedPage), "AndroidJSInterface")
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    /**
     * Style-resource constructor with setup identical to the other constructors.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.toString()?.let { url ->
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isForMainFrame: ${request.isForMainFrame}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected isRedirect: ${request.isRedirect}")
                    Timber.tag(this@DetailWebview.LOG_TAG).d("request detected hasGesture: ${request.hasGesture()}")
                    when {
                        request.hasGesture() -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with gesture detected: $url")
                            handleUrlLoading(url, true)
                            return true
                        }
                        else -> {
                            Timber.tag(this@DetailWebview.LOG_TAG).d("Url loading with no gesture detected: $url")
                        }
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url
            }
        }

        settings.apply {
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true

            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)

            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            try {
                javaScriptEnabled = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            addJavascriptInterface(AndroidJSInterface(this@DetailWebview.context, navigator, this@DetailWebview::isTrustedPage), "AndroidJSInterface")
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    companion object {

        /**
         * Each domain is a plain substring marker tested against embed HTML in renderHtmlContent,
         * and its paired base URL becomes the loaded page's base.
         */
        const val FACEBOOK_DOMAIN =  "facebook.com"
        const val BASE_URL_FACEBOOK =  "https://www.facebook.com"

        const val PUZZMO_DOMAIN =  "puzzmo.com"
        const val BASE_URL_PUZZMO =  "https://www.puzzmo.com"

        const val JEBBIT_DOMAIN =  "jebbit.com"
        const val BASE_URL_JEBBIT = "https://hearsttv.jebbit.com"

        const val INSTAGRAM_DOMAIN = "instagram.com"
        const val BASE_URL_INSTAGRAM = "https://www.instagram.com"

        const val TIKTOK_DOMAIN =  "tiktok.com"
        const val BASE_URL_TIKTOK =  "https://www.tiktok.com"

    }

    /**
     * Delegates the domain test to matchesDomainInList; this view keeps no domain list of its own.
     */
    fun shouldIFrameDomainBeRenderedAsHtml(
        url: String,
        domainList: List<String>
    ): Boolean {
        return matchesDomainInList(url, domainList)
    }

    /**
     * Loads the source as an ordinary URL, so the page gets its own origin rather than a base URL
     * chosen by renderHtmlContent.
     */
    fun loadIframeUrl(iframeSrc: String) {
        loadUrl(iframeSrc)
    }

    /**
     * Picks the video or non-video value from getScaleForWidth by whether the HTML contains
     * "/videos/", and passes it to setInitialScale as a percent; on a 1080 px screen a video embed
     * gets 150 and anything else gets 190.
     */
    private fun setScale(html: String) {
        //Set scale based on device width
        val scale = getScaleForWidth()
        Timber.tag(LOG_TAG).d("Setting scale: $scale")
        if (html.contains("/videos/")) {
            setInitialScale(scale.first)
        } else {
            setInitialScale(scale.second)
        }
    }

    // The bridge answers only pages on the station's own domain, not third-party embeds.
    private fun isTrustedPage(): Boolean {
        // With no app config, no domain, or no page started yet, the answer is false.
        val domain = appConfigManager.appConfig?.domain ?: return false
        return pageUrl?.let { urlContainsDomain(it, domain) } ?: false
    }

    /**
     * True hands the URL to the navigator's browser launch, and false opens it in the app's web
     * view screen with an empty title; the client in this class passes true.
     */
    fun handleUrlLoading(url: String, openOutside: Boolean) {
        if (openOutside) {
            navigator.launchBrowser(context, url)
        } else {
            navigator.startWebViewActivity(context = context, title = "", url = url)
        }
    }

    // Initial scales (for video content, for other content) keyed by device width in pixels.
    private fun getScaleForWidth(): Pair<Int, Int> {
        // Only exact widths match, so any other width, such as 1079, gets the default pair (100,
        // 100); for example, 1440 px yields (220, 255).
        val secondPair: Pair<Int, Int>
        when (deviceWidth) {
            480 -> {
                secondPair = Pair(80, 85)
            }

            720 -> {
                secondPair = Pair(150, 100)
            }

            760 -> {
                secondPair = Pair(100, 100)
            }

            768 -> {
                secondPair = Pair(140, 135)
            }

            1080 -> {
                secondPair = Pair(150, 190)
            }

            1440 -> {
                secondPair = Pair(220, 255)
            }

            1536 -> {
                secondPair = Pair(140, 270)
            }

            2200 -> {
                secondPair = Pair(10, 300)
            }

            else -> {
                secondPair = Pair(100, 100)
            }
        }
        return secondPair
    }

    fun renderHtmlContent(html: String) {
        // Blank or whitespace-only HTML clears the view by loading an empty page instead of
        // loading empty data.
        if (html.isBlank()) {
            loadUrl("about:blank")
        } else {
            // The first marker found wins, in this order, so markup naming two domains takes the
            // earlier one's base URL, and only the second marker's branch also sets the scale.
            // Because matching is by substring, any text that contains a marker counts, even
            // inside a longer host name.
            val baseUrl = when {
                html.contains(INSTAGRAM_DOMAIN) -> BASE_URL_INSTAGRAM
                html.contains(FACEBOOK_DOMAIN) -> {
                    setScale(html)
                    BASE_URL_FACEBOOK
                }
                html.contains(TIKTOK_DOMAIN) -> BASE_URL_TIKTOK
                html.contains(PUZZMO_DOMAIN) -> BASE_URL_PUZZMO
                html.contains(JEBBIT_DOMAIN) -> BASE_URL_JEBBIT
                else -> null
            }

            // The base URL sets the page's origin and resolves its relative links; with a null
            // base the page falls back to about:blank.
            loadDataWithBaseURL(
                baseUrl,
                html,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Reports the flag kept by onPause and onResume.
     */
    override fun isPaused(): Boolean {
        return paused
    }

    /**
     * Pauses the WebView first, then marks this view as paused.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    fun setShouldOverrideUrlLoading(shouldOverride: Boolean) {
    }

    /**
     * Only move events are checked; a null event goes straight to the WebView's own handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE) {
            // The WebView cannot scroll any further down
            if (!canScrollVertically(1)) {
                // At the bottom of the page the parent may take over the drag, so an enclosing
                // scroll container can keep scrolling.
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // Otherwise the parent may not intercept, which keeps the drag inside the page.
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // The event is always passed on to WebView, whichever choice was made for the parent.
        return super.onTouchEvent(event)
    }
}
