/*
 * Supplies the core session layer with a session token and loads HTML into a hidden WebView one
 * document at a time, queuing further documents until the current load finishes. A
 * privacy-preference listener is registered and unregistered as the process lifecycle starts,
 * resumes, pauses and stops. When one of three consent keys changes, CoreSessionManager is asked
 * to clear cookies on a background coroutine. Cookies, third-party ones included, are accepted for
 * pages loaded in the WebView.
 */
package net.sydalor.sdk.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSessionDelegate
import com.sydalor.core.CoreSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.prefs.PrivacyPrefsListener

@SuppressLint("SetJavaScriptEnabled")
class NtvSessionManager(val context: Context) : CoreSessionDelegate {
    /**
     * Built on the application context so the WebView does not keep an Activity passed in as
     * context.
     */
    val webView: WebView = WebView(context.applicationContext)
    /**
     * True from the start of a load until onPageFinished; while set, setSessionToken queues its
     * HTML instead of loading it.
     */
    var pageLoading = false
    /**
     * Pending HTML, created on first use. As a set, an identical document queued twice is kept
     * once; mutableSetOf keeps insertion order, so first() yields the oldest entry.
     */
    val webRequestQueue = lazy { mutableSetOf<String>() }
    /**
     * Read once from the WebView settings in init, after JavaScript is enabled, and then reported
     * as the session token.
     */
    val userAgent: String?

    // reacts to changes of the stored privacy consent strings
    val privacySettingChangeListener: SharedPreferences.OnSharedPreferenceChangeListener = PrivacyPrefsListener()

    init {
        //add Lifecycle Observer via the process lifecycle instead of local context
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            try {
                // ON_START and ON_RESUME both register, so registration can run twice in a row;
                // ON_PAUSE and ON_STOP both unregister.
                when (event) {
                    Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> registerPrefListener()
                    Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> unregisterPrefListener()
                    else -> {}
                }
            }
            catch (e: Exception){
                // Errors are logged, not thrown, so a failing lifecycle callback does not crash
                // the app.
                CoreErrorReporting.recordMessage("Lifecycle observer failed to setup privacy listeners. Exception:${e}")
            }
        }

        // cookie manager
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so it targets this instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // webview settings
        webView.settings.javaScriptEnabled = true
        userAgent = webView.settings.userAgentString

        // webview client
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pageLoading = false
                // After a load ends, the oldest queued document is removed and passed to
                // setSessionToken, which finds pageLoading false and starts the next load, so
                // queued documents load in order.
                if (webRequestQueue.value.any()) {
                    val html = webRequestQueue.value.first()
                    webRequestQueue.value.remove(html)
                    setSessionToken(html)
                }
            }
        }

        // setup the  privacy listeners
        if(context is LifecycleOwner && (context as LifecycleOwner).lifecycle?.currentState?.isAtLeast(
                Lifecycle.State.STARTED) == true) {
            // Registers at once when the context is a LifecycleOwner already at least STARTED;
            // otherwise registration comes from the process lifecycle events.
            registerPrefListener()
        }

        //add the lifecycle observer to the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

    }

    /**
     * The token is the WebView's user agent, not a value taken from any loaded page.
     */
    override val sessionToken: String?
        get() = userAgent

    override fun setSessionToken(html: String) {
        // With a load running, calls with A and then B queue both, and each later onPageFinished
        // loads one of them.
        if (pageLoading) {
            webRequestQueue.value.add(html)
            return
        }
        pageLoading = true
        // With a null base URL and a null history URL, the HTML loads as a standalone UTF-8
        // document.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    fun registerPrefListener() {
        try {
            // Exceptions are recorded and swallowed, so a failed registration only leaves the
            // listener inactive.
            PreferenceManager.getDefaultSharedPreferences(context.applicationContext).registerOnSharedPreferenceChangeListener(privacySettingChangeListener)
        }
        catch (e: Exception){
            CoreErrorReporting.recordMessage("NtvSessionManager failed to registerForSharedPreference. Exception:${e}")
        }
    }

    fun unregisterPrefListener() {
        try {
            PreferenceManager.getDefaultSharedPreferences(context.applicationContext).unregisterOnSharedPreferenceChangeListener(privacySettingChangeListener)
        }
        catch (e: Exception){
            CoreErrorReporting.recordMessage("NtvSessionManager failed to unregisterForSharedPreference. Exception:${e}")
        }
    }


    companion object {
        /** A privacy string changed: the ad server's cookies no longer match the consent, so they are cleared. */
        @JvmStatic
        fun onPrivacyKeyChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Only these three keys trigger clearing; any other key, or null, does nothing.
            when (key) {
                "IABUSPrivacy_String",
                "IABTCF_TCString",
                "IABGPP_HDR_GppString"
                -> {
                    // A fresh scope on the default dispatcher runs the clear off the calling
                    // thread, and this method returns without waiting for it.
                    CoroutineScope(Dispatchers.Default).launch {
                        CoreSessionManager.clearCookies()
                    }
                }
            }
        }
    }
}
