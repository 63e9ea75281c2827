/*
 * Builds and sends the HTTP traffic behind ad loading: ad requests and prefetches are wrapped in
 * AdRequest objects and launched on a shared coroutine scope, and requestPlacements builds the GET
 * query from settings, test-ad overrides, per-section exclusion lists, consent, caller params and
 * app identity. checkDuplicateOrPlaceholder runs before a prefetch is queued; it rejects a slot
 * CoreCache already has an ad for, and otherwise reserves the slot with a placeholder. Prefetches
 * are counted against the configured cache limit and stay in the section's pending queue when over
 * it. requestPlacements and postBody share one lazily created HttpClient.
 */
package com.sydalor.core

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

object CoreRequestService {
    /**
     * When set, replaces Dispatchers.Default for scopes built after that point; the shared scope
     * below reads it only once, when the object is initialized.
     */
    internal var testDispatcher: CoroutineContext? by AtomicReference<CoroutineContext?>(null)
    /**
     * Holds the full URL of the most recent placement request, written inside requestPlacements
     * before the request is sent.
     */
    internal var lastUrlUsed: String by AtomicReference("")
    
    /**
     * Created once at object initialization, so testDispatcher must be set before
     * CoreRequestService is first touched to affect this scope; request() instead reads it on
     * every call.
     */
    internal val scope = CoroutineScope((testDispatcher ?: Dispatchers.Default))
    val mutex = Mutex()
    /**
     * The client is only built on the first httpClient.value access, from requestPlacements or
     * postBody.
     */
    val httpClient: Lazy<HttpClient> = lazy(CoreRequestServiceHttpClientClosure2)
    
    /**
     * Returns true only when the request was rejected as a duplicate and its onFail has already
     * been called; false means the caller should go on loading. A request without a location or
     * container skips both the check and the placeholder.
     */
    internal fun checkDuplicateOrPlaceholder(request: AdRequest): Boolean {
        val location = request.location ?: return false
        val container = request.container ?: return false
        
        // check for duplicate load
        if (CoreCache.getAdFor(location, container, request.sectionUrl) != null) {
            request.onFail(DuplicateRequestException(request.sectionUrl, request.location))
            return true
        }
        
        // set placeholder
        val sectionUrl = request.sectionUrl
        val placeholderAd = CorePlaceholderAdWrapper()
        
        val sectionWrapper = CoreCache.sections[sectionUrl]
        val sectionCache = sectionWrapper?.getSectionCache()
        val placeKey = PlacementKey(location, container)
        
        // If the section is not in CoreCache.sections, no placeholder is stored, yet the method
        // still logs and returns false.
        sectionCache?.placedAds?.put(placeKey, placeholderAd)
        Log.i("Section($sectionUrl) set placeholder at: $location")
        return false
    }
    
    /**
     * Clears up the consent cookie first, then sends a GET to the path from config: dfpRequestPath
     * in placeholder mode, otherwise sdkRequestPath.
     */
    internal suspend fun requestPlacements(sectionUrl: String, params: Map<String, Any?>?): HttpResponse {
        CoreSessionManager.managePrivacyConsentCookie()
        
        val host = if (CoreSettings.placeholderModeOverride) {
            "https://adserver.example${CoreConfigService.config.url.dfpRequestPath}"
        } else {
            "https://adserver.example${CoreConfigService.config.url.sdkRequestPath}"
        }
        
        val client = httpClient.value
        
        val response = client.request(host) {
            val config = CoreConfigService.config
            var tempUrl = sectionUrl
            
            // With a test ad type forced but no specific type, only the section URL is swapped for
            // the test section. With a specific type, ntv_a carries the test ad for that type,
            // NO_FILL sends ntv_tp instead, and ntv_pl is sent in every case.
            if (CoreSettings.testAdTypeOverridden.value) {
                if (!CoreSettings.shouldTestSpecificAdType) {
                    tempUrl = if (CoreSettings.placeholderModeOverride) {
                        config.testAds.SECTION
                    } else {
                        config.testAds.SECTION
                    }
                } else {
                    var testPlacement = CoreConfigService.config.testAds.PLACEMENT
                    
                    when (CoreSettings.testAdType) {
                        CoreTestAdType.NATIVE -> parameter("ntv_a", config.testAds.NATIVE)
                        CoreTestAdType.DISPLAY -> parameter("ntv_a", config.testAds.DISPLAY)
                        CoreTestAdType.VIDEO_CLICK_TO_PLAY -> parameter("ntv_a", config.testAds.IN_FEED_VIDEO)
                        CoreTestAdType.VIDEO_SCROLL_TO_PLAY -> parameter("ntv_a", config.testAds.IN_FEED_AUTO_PLAY_VIDEO)
                        CoreTestAdType.VIDEO_VAST_CLICK -> parameter("ntv_a", config.testAds.VAST_VIDEO_CTP)
                        CoreTestAdType.VIDEO_VAST_SCROLL -> parameter("ntv_a", config.testAds.VAST_VIDEO_STP)
                        CoreTestAdType.STANDARD_DISPLAY -> parameter("ntv_a", 527046)
                        CoreTestAdType.STORY -> parameter("ntv_a", config.testAds.STORY)
                        CoreTestAdType.NO_FILL -> {
                            parameter("ntv_tp", "1")
                        }
                        else -> {
                        }
                    }
                    parameter("ntv_pl", testPlacement)
                }
            }
            
            parameter("ntv_url", tempUrl)
            
            // Turns the section's cached ids into comma-joined exclusion lists, adding a key only
            // when its set is non-empty. For example, campaignIds [12, 34] gives ntv_ctf=12,34. An
            // unknown section is logged and yields an empty map, so no filters are sent.
            val sectionInfo = CoreCache.sections[sectionUrl]?.let { sectionWrapper ->
                mutableMapOf<String, Any>().apply {
                    sectionWrapper.getSectionCache().let { cache ->
                        if (cache.campaignIds.isNotEmpty()) {
                            this["ntv_ctf"] = cache.campaignIds.joinToString(",")
                        }
                        if (cache.adIds.isNotEmpty()) {
                            this["ntv_atf"] = cache.adIds.joinToString(",")
                        }
                        if (cache.advertiserIds.isNotEmpty()) {
                            this["ntv_avtf"] = cache.advertiserIds.joinToString(",")
                        }
                    }
                }
            } ?: run {
                Log.d("Could not find section for $sectionUrl. Please make sure you set your section delegate before calling NativoSDK methods.")
                mapOf<String, Any?>()
            }
            
            if (sectionInfo.containsKey("ntv_ctf")) {
                parameter("ntv_ctf", sectionInfo["ntv_ctf"])
            }
            if (sectionInfo.containsKey("ntv_atf")) {
                parameter("ntv_atf", sectionInfo["ntv_atf"])
            }
            if (sectionInfo.containsKey("ntv_avtf")) {
                parameter("ntv_avtf", sectionInfo["ntv_avtf"])
            }
            
            if (CoreUtil.getPreference("ntvconsent") == "true") {
                parameter("ntv_idfa_cookie", "1")
            }
            
            CoreConsentManager.getConsentParams().forEach { (key, value) ->
                parameter(key, value)
            }
            
            val isiEnabled = if (CoreSettings.isISIEnabled) "1" else "0"
            parameter("ntv_isi", isiEnabled)
            
            // Becomes true whenever the caller passes an ntv_kv key, whatever its value type. The
            // section's own options are then left out below.
            var includeKV = false
            params?.forEach { (key, value) ->
                if (key == "ntv_kv") {
                    includeKV = true
                }
                // A map under ntv_kv is serialized; a string under ntv_kv passes through
                // unchanged. Values of other types, including null, are dropped without notice.
                val isAKV = key == "ntv_kv" && value is Map<*, *>
                if (isAKV) {
                    val stringVal = serializeKeyValues(value as Map<*, *>)
                    parameter(key, stringVal)
                } else if (value is String || value is Number) {
                    parameter(key, value)
                }
            }
            
            // Section extras are appended after the caller's params. Ktor's parameter appends
            // rather than replaces, so a key present in both is sent twice.
            CoreCache.sections[sectionUrl]?.let { sectionWrapper ->
                sectionWrapper.getSectionCache().let { cache ->
                    cache.extras?.forEach { (key, value) ->
                        parameter(key.toString(), value)
                    }
                }
            }
            
            // Section options fill in ntv_kv only when the caller supplied none, so caller
            // key-values take precedence.
            if (!includeKV) {
                CoreCache.sections[sectionUrl]?.let { sectionWrapper ->
                    sectionWrapper.getSectionCache().let { cache ->
                        cache.options?.let { keyValuesMap ->
                            val mapAsString = serializeKeyValues(keyValuesMap)
                            parameter("ntv_kv", mapAsString)
                        }
                    }
                }
            }
            
            if (!CoreConfigService.config.enableVAST) {
                parameter("ntv_vastenable", "0")
            }
            
            // Fallback identifiers are used when the app's bundle id or version cannot be read.
            val bundleId = CoreUtil.getBundleId() ?: "com.example.sampleapp"
            val appVersion = CoreUtil.getAppVersion() ?: "1.0"
            val sdkVersion = CoreUtil.getSdkVersion()
            
            parameter("ntv_bundleid", bundleId)
            parameter("ntv_appv", appVersion)
            parameter("ntv_sdk", sdkVersion)
            
            // Captured after every query parameter has been added, so it reflects the full request
            // URL.
            lastUrlUsed = this.url.buildString()

            // The session token goes in the User-Agent header. With no delegate the value is null,
            // and Ktor adds no header.
            header(HttpHeaders.UserAgent, CoreSessionManager.delegate?.sessionToken)
            method = HttpMethod.Get
        }
        
        return response
    }
    
    /**
     * Returns at once; the work and the callbacks run inside the launched closure on the shared
     * scope.
     */
    fun requestAd(
        sectionUrl: String,
        location: Int?,
        container: Any?,
        params: Map<String, Any?>?,
        onSuccess: (CoreAdData) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        val request = AdRequest(sectionUrl, location, container, params, onSuccess, onFail)
        
        scope.launch(block = CoreRequestServiceRequestAdClosure(request))
    }
    
    fun prefetchAdWith(
        sectionUrl: String,
        location: Any?,
        container: Any?,
        params: Map<String, Any?>?,
        onSuccess: (CoreAdData) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Copies the caller's map so it is not changed. ntv_api=pre is always set and overrides
        // any caller value.
        val updatedParams = params?.toMutableMap() ?: mutableMapOf()
        updatedParams["ntv_api"] = "pre"
        
        val request = AdRequest(
            sectionUrl = sectionUrl,
            location = location,
            container = container,
            params = updatedParams,
            onSuccess = onSuccess,
            onFail = onFail
        )
        
        // Runs synchronously on the calling thread, so the placeholder is in place before this
        // function returns.
        val isDuplicate = checkDuplicateOrPlaceholder(request)
        if (isDuplicate) {
            return
        }
        
        scope.launch {
            try {
                // Waits for config to load, since adCacheLimit and the request path both come from
                // it.
                CoreConfigService.configDeferred.await()
                
                val sectionCache = CoreCache.sections[sectionUrl]
                if (sectionCache == null) {
                    Log.w("Failed to prefetch ad for section $sectionUrl. Section hasn't been initialized, or Application Context was not given.")
                    return@launch
                }
                
                // The request is added before counting, so it is included in pendingCount.
                // Example: limit 3, this one request pending and 2 ads prefetched gives 3, which
                // is not over the limit, so the request proceeds. With 3 prefetched the total is 4
                // and the request stays queued. A limit of 0 means no limit.
                sectionCache.getSectionCache().pendingRequests.add(request)
                
                val adLimit = CoreConfigService.config.adCacheLimit
                val pendingCount = sectionCache.getSectionCache().pendingRequests.count()
                val adsCount = sectionCache.getSectionCache().prefetchQueue.count()
                val totalCount = pendingCount + adsCount
                
                // over the cache limit the request stays in the pending queue
                if (adLimit != 0 && totalCount > adLimit) {
                    Log.i("Prefetch limit hit. Queuing prefetch request for section: $sectionUrl, location: $location")
                    return@launch
                }
                
                val onPrefetchSuccess = CoreRequestServicePrefetchAdWithClosure1x1(sectionCache, request, onSuccess)
                val onPrefetchFail = CoreRequestServicePrefetchAdWithClosure1x2(sectionCache, request, onFail)
                
                scope.launch(block = CoreRequestServiceRequestAdInternalClosure(request, onPrefetchFail, onPrefetchSuccess))
            } catch (exception: Throwable) {
                // Any failure, including a failed config load, is recorded with the section URL
                // and passed to the caller's onFail.
                val compositeError = CoreCompositeError(exception, "Failed to prefetch ad", sectionUrl)
                CoreErrorReporting.recordError(compositeError)
                onFail(exception)
            }
        }
    }
    
    /**
     * An empty URL returns without ever calling onResponse. Each call builds its own scope from
     * the dispatcher current at that moment.
     */
    fun request(url: String, onResponse: ((CoreResponse) -> Unit)) {
        if (url.isEmpty()) return
        
        val currentConfig = testDispatcher ?: Dispatchers.Default
        
        val scope = CoroutineScope(currentConfig)
        
        scope.launch(block = CoreRequestServiceRequestClosure(url, null, onResponse))
    }
    
    suspend fun postBody(url: String, body: Any): HttpResponse? {
        // Waits for the first connectivity value and returns null without sending anything when
        // offline.
        if(!ConnectivityStatus.connectedState.first()) return null

        val client = httpClient.value
        val response = client.request(url) {
            header(HttpHeaders.UserAgent, CoreSessionManager.delegate?.sessionToken)
            contentType(ContentType.Application.Json)

            setBody(body)

            method = HttpMethod.Post
        }
        
        return response
    }
    
    /**
     * Hands the given string to the delegate's setSessionToken on the main dispatcher. A failure
     * is recorded only if errorStash does not already contain it.
     */
    fun requestWithWebViewFor(html: String) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                CoreSessionManager.delegate?.setSessionToken(html)
            } catch (exception: Throwable) {
                val compositeError = CoreCompositeError(exception, "Failed to make web request", html)

                if (!CoreErrorReporting.errorStash.contains(compositeError)) {
                    CoreErrorReporting.recordError(compositeError)
                }
            }
        }
    }
    
    /**
     * Produces key*value; entries, with list values joined by commas. For example, {"a": "x", "b":
     * [1, 2]} gives "a*x;b*1,2;". Non-String keys, empty lists and other value types are skipped,
     * and an empty map gives an empty string.
     */
    fun serializeKeyValues(kvs: Map<*, *>): String {
        val builder = StringBuilder()
        kvs.forEach { (key, value) ->
            if (key is String) {
                if (value is List<*> && value.count() > 0) {
                    builder.append("$key*")
                    value.forEachIndexed { index, v ->
                        builder.append(v.toString())
                        if (index < value.count() - 1) {
                            builder.append(",")
                        }
                    }
                    builder.append(";")
                } else if (value is String) {
                    builder.append("$key*$value;")
                }
            }
        }
        return builder.toString()
    }
}
