/*
 * Fetches the SDK configuration from the ad server in the background and publishes it two ways.
 * The first is config, which starts as defaultConfig and is replaced only by a successfully
 * decoded response. The second is configDeferred, which callers can await. Each request prepares
 * cookies and builds its query parameters, then waits for connectivity before calling the shared
 * HTTP client. Every failure path completes the deferred with defaultConfig.
 */
package com.sydalor.core

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object CoreConfigService {

    /**
     * These are the fallback values used until a response decodes and whenever a request fails;
     * adCacheTimeout is in milliseconds, so 1 * 60 * 60 * 1000 = 3,600,000.
     */
    val defaultConfig: CoreConfig = CoreConfig(
        gamParams = GAMParameters(),
        gamTestValues = GAMTest(),
        url = UrlConfiguration(),
        testAds = TestAdConfiguration(),
        timeOnContentActionType = 34,
        userEngagementActionType = 38,
        userEngagementTimeDelayMS = 5000,
        enableErrorReporting = true,
        enableOMTracking = true,
        enableOMTesting = false,
        omServiceUrl = "https://s3-us-west-2.amazonaws.com/adserver-sdk/omsdk-v1.js",
        omVerificationUrl = "https://s3-us-west-2.amazonaws.com/adserver-sdk/omid-validation-verification-script-v1-jad.js",
        enableVAST = true,
        loadJSFormatString = "javascript:(function() { var parent = document.getElementsByTagName('head').item(0); var script = document.createElement('script'); script.type = 'text/javascript'; script.src = 'https://scripts.example/serve/load.js'; script.setAttribute('ntv-request-url','%s'); %s script.async = true; parent.appendChild(script) })()",
        loadJSTrackingAttr = "script.setAttribute('data-ntv-sdk','true');",
        dateFormat = "yyyy-MM-dd hh:mm:ss",
        imageUrlBase = "//images.example/image/upload/",
        rtbImageUrlBase = "//images.example/image/fetch/",
        adCacheLimit = 2,
        adCacheTimeout = 1 * 60 * 60 * 1000L, /* 1 hour */
        isiMinWidth = 150,
        isiHeight = 55
    )

    /**
     * config delegates to this reference, so a config swapped in on a background thread is seen
     * whole by readers on other threads.
     */
    private val configRef = AtomicReference(defaultConfig)

    /** Accessor to retrieve final config value. While config has not yet been set, this will
     * return the defaultConfig.
     */
    var config: CoreConfig by configRef
        private set
    /**
     * complete takes effect only once, so a second requestConfig can still replace config, but
     * awaiting callers keep the first result.
     */
    val configDeferred = CompletableDeferred<CoreConfig>()

    init {
        ConnectivityStatus.start()
    }

    /**
     * Returns at once, because the work runs on Dispatchers.Default; callers learn the outcome by
     * awaiting configDeferred or reading config afterwards.
     */
    fun requestConfig() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            try {
                // Cookie handling runs before the request is built, so any change it makes is in
                // place when the client sends cookies.
                CoreSessionManager.clearCookiesIfNeeded()
                CoreSessionManager.managePrivacyConsentCookie()
                var configResp: CoreConfig? = null

                val params = mutableMapOf<String, String>()
                params["ntv_sdk"] = CoreUtil.getSdkVersion()
                // A missing app version or bundle id falls back to a fixed value, so both
                // parameters are always sent.
                params["ntv_appv"] = CoreUtil.getAppVersion() ?: "1.0.0"
                params["ntv_bundleid"] = CoreUtil.getBundleId() ?: "com.example.sampleapp"
                    // Consent keys differ from the keys set above, so merging them overwrites
                    // nothing.
                    params.putAll(CoreConsentManager.getConsentParams())
                if (CoreSettings.placeholderModeOverride) {
                    CoreSettings.gamVersion?.let {
                        params["ntv_dfp"] = it
                    }
                }

                // Suspends until connectivity reports its first state; when offline the default
                // config is used.
                val connected = ConnectivityStatus.connectedState.first()
                if (!connected) {
                    Log.warn("Unable to connect. No internet connection.")
                    configDeferred.complete(defaultConfig)
                    return@launch
                }

                try {
                    Log.info("Starting config request")
                    val client = CoreRequestService.httpClient.value
                    val response = client.get("https://adserver.example/sdk/config") {
                        params.forEach {
                            parameter(it.key, it.value)
                        }
                        header(
                            HttpHeaders.UserAgent,
                            CoreSessionManager.delegate?.sessionToken
                        )
                        method = HttpMethod.Get
                    }
                    // Decoding is caught separately, so a malformed body is reported with JSON
                    // context while configResp stays null.
                    try {
                        configResp = response.body<CoreConfig>()
                    } catch (ex: Exception) {
                        val error = "Failed to transform config JSON: $ex"
                        Log.error(error, ex)
                        CoreErrorReporting.recordError(
                            CoreCompositeError(
                                anyError = ex,
                                contextMsg = error,
                                relatedUrl = "https://adserver.example/sdk/config"
                            )
                        )
                        // The next requestConfig begins with clearCookiesIfNeeded, before any
                        // request is sent.
                        CoreSessionManager.needsClearCookies = true
                    }
                }
                catch (e: Exception) {
                    Log.error("Failed to request configuration", e)
                    // Timeouts, refused connections and unresolved hosts are only logged; any
                    // other exception is also sent to CoreErrorReporting.
                    when (e) {
                        is HttpRequestTimeoutException,
                        is ConnectException,
                        is UnknownHostException -> {}
                        else -> {
                            CoreErrorReporting.recordError(
                                CoreCompositeError(
                                    anyError = e,
                                    contextMsg = "Failed to request configuration",
                                    relatedUrl = "https://adserver.example/sdk/config"
                                )
                            )
                        }
                    }
                }

                // On each failure path config keeps its previous value, which may be an earlier
                // successful response.
                if (configResp != null) {
                    config = configResp
                    configDeferred.complete(config)
                } else {
                    configDeferred.complete(defaultConfig)
                }
            } catch (exception: Throwable) {
                // The outer catch covers throwables from cookie handling, parameter building or
                // the connectivity wait, so configDeferred is still completed.
                val error = "Failed to make config request: \n$exception"
                Log.warn(error)
                CoreErrorReporting.recordError(
                    CoreCompositeError(
                        anyError = exception,
                        contextMsg = "Failed to make config request"
                    )
                )
                configDeferred.complete(defaultConfig)
            }
        }
    }
}
