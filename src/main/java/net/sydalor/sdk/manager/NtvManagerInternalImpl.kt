/*
 * Registers section configurations in CoreCache and places cached ad data into host views or
 * injectables. When no data is cached, it asks CoreRequestService for an ad and hands the outcome
 * to callback closures. Core services are set up once, on the first setupSection call, and the
 * init work then continues on a background coroutine. A section must be registered, through
 * setupSection or through prefetchAdForSection with a context, before placeAdInView or
 * injectAdData can succeed. GAM requests take banner or test parameters, rename them to the short
 * keys below and request an ad with them. The shared injectAdData routine binds the ad, notifies
 * the adapter and starts tracking.
 */
package net.sydalor.sdk.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSessionManager
import com.sydalor.core.CoreSettings
import com.sydalor.core.CoreTestAdType
import com.sydalor.core.CoreUtil
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.NtvTestAdType
import net.sydalor.sdk.analytics.NtvTracker
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.gam.NtvGAMService
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injector.NtvInjectorService
import net.sydalor.sdk.section.NtvSectionConfig
import net.sydalor.sdk.utils.NtvUtils

class NtvManagerInternalImpl {

    /**
     * Only setupSection checks this flag. init clears it as its first step, before anything that
     * can throw, so a failed init is not retried.
     */
    @JvmField
    var needsInit = true
    /**
     * These are the short parameter keys under which GAM values go into the map sent to
     * CoreRequestService.requestAd. onGamParametersReceived copies banner values stored under
     * config-defined names onto these keys.
     */
    @JvmField
    val keyAdUnit = "ntv_a"
    @JvmField
    val keyDfp = "ntv_dfp"
    @JvmField
    val keyAdUnitId = "ntv_au"
    @JvmField
    val keyMetadata = "ntv_m"
    @JvmField
    val keyZone = "ntv_z"
    @JvmField
    val keyCampaign = "ntv_c"
    @JvmField
    val keyBanner = "ntv_b"


    /**
     * The application context is stored rather than the caller's context, so the stored reference
     * is not tied to one activity. A failure to create the session manager is recorded but not
     * rethrown, so the background launch still happens.
     */
    private fun init(context: Context) {
        needsInit = false
        CoreUtil.appContext = context.applicationContext
        NtvUtils.contextRef = WeakReference(context.applicationContext)
        try {
            CoreSessionManager.delegate = NtvSessionManager(context)
        } catch (t: Throwable) {
            CoreErrorReporting.recordError(CoreCompositeError(t, "Failed to create CoreSessionManager"))
        }

        // This runs asynchronously, so setupSection returns before the launched work finishes.
        CoroutineScope(Dispatchers.Default).launch(block = NtvManagerInternalImplInitClosure())
    }

    /**
     * Returns the cached config for the url, or creates and caches a new one. dfpPreferences and
     * networkConfig reach putSection only when the section is new; an existing section keeps its
     * earlier values. The adapter is overwritten on every call, even with null, as
     * prefetchAdForSection passes. Any throwable is logged and yields null.
     */
    internal fun setupSection(
            adapter: NtvSectionAdapter?,
            sectionUrl: String,
            context: Context,
            dfpPreferences: Map<String, Any>?,
            networkConfig: Map<String, Any>?
    ): NtvSectionConfig? {
        return try {
            if (needsInit) {
                init(context)
            }
            // If the cache holds another type for this url, the cast throws and the catch returns
            // null.
            var sectionConfig: NtvSectionConfig? = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
            if (sectionConfig == null) {
                sectionConfig = NtvSectionConfig(sectionUrl)
                CoreCache.putSection(sectionUrl, sectionConfig, dfpPreferences, networkConfig)
            }
            sectionConfig.adapter = adapter
            sectionConfig
        } catch (t: Throwable) {
            Log.error("Failed to setup section $sectionUrl")
            CoreErrorReporting.recordError(CoreCompositeError(t, "Failed to setup section"))
            null
        }
    }

    /**
     * @param view The view to place the ad inside of.
     * @param container The parent view that holds the ad view.
     * @param location Index of the ad within the content flow.
     *
     * @return true if the ad was placed or false if the ad space should be hidden.
     */
    fun placeAdInView(view: View, container: ViewGroup,
                      sectionUrl: String, location: Int, networkConfig: Map<String, Any>?): Boolean {
        // This is declared outside the try so the catch returns the value reached before the
        // failure. For example, if injectAdData returned true and a later step threw, the call
        // still returns true.
        var placed = false
        return try {
            // In placeholder mode the view starts hidden and is shown again only after a
            // successful placement.
            if (CoreSettings.isPlaceholderMode()) {
                view.visibility = View.GONE
            }

            if (CoreCache.getSection(sectionUrl) == null) {
                Log.error("Failed to placeAdInView. Section '$sectionUrl' has not been initialized")
                return false
            }

            // The cached entry is dequeued, so a second call for the same location will not see
            // it.
            val wrapper = CoreCache.getAndDequeueAdDataFor(location, container, sectionUrl)

            // Only real, valid data is injected. With no data, a request starts. With placeholder
            // or invalid data, the call only logs. In both of those cases this call returns false.
            if (wrapper != null && !wrapper.isPlaceholder && !wrapper.isInvalid) {
                placed = injectAdData(wrapper as NtvAdData, view, null, container, sectionUrl)

                if (CoreSettings.isPlaceholderMode() && placed) {
                    view.visibility = View.VISIBLE
                }
            } else {
                // Returning here skips both the new request and the child hiding below.
                if (CoreSettings.isPlaceholderModeOverride()) {
                    return false
                }
                if (wrapper == null) {
                    // The ad is not placed within this call. The two closures receive the
                    // location, url, container and (in the second) the view to handle the result.
                    CoreRequestService.requestAd(
                            sectionUrl,
                            location,
                            container, networkConfig,
                            NtvManagerInternalImplPlaceAdInViewClosure(location, sectionUrl, container),
                            NtvManagerInternalImplPlaceAdInViewClosure2(sectionUrl, location, view, container)
                    )
                } else {
                    Log.debug("Ad data is placeholder or invalid. Aborting placeAdInView.")
                }
                placed = false
            }

            // Only a ViewGroup has its first child hidden; other views are left as they are.
            if (!placed) {
                val viewGroup = view as? ViewGroup
                viewGroup?.getChildAt(0)?.visibility = View.GONE
            }

            placed
        } catch (t: Exception) {
            Log.debug("Failed placeAdInView", t)
            CoreErrorReporting.addErrorIfAbsent(CoreCompositeError(t, "placeAdInView"))
            placed
        }
    }

    /** Injects the cached ad at the given location into the given injectable. */
    fun bindAdToInjectable(injectable: NtvInjectable, container: ViewGroup,
                           sectionUrl: String, location: Int): Boolean {

        // Unlike placeAdInView, a cache miss starts no request and returns false at once, so an ad
        // must be prefetched first.
        return try {
            var bound = false
            // Dequeuing consumes the entry even when it turns out to be a placeholder or invalid.
            val existingAdData = CoreCache.getAndDequeueAdDataFor(location, container, sectionUrl)
            if (existingAdData == null) {
                Log.warn("Could not find Nativo ad data for given location($location) in section: $sectionUrl. Please make sure you prefetch an ad before using this api.")
                return false
            }

            if (!existingAdData.isPlaceholder && !existingAdData.isInvalid) {
                bound = injectAdData(existingAdData as NtvAdData, null, injectable, container, sectionUrl)
            } else {
                Log.debug("Could not inject ad at position $location in section: $sectionUrl. Ad is invalid or a placeholder.")
            }

            bound
        } catch (t: Exception) {
            Log.debug("Failed bindAdToViewHolder", t)
            CoreErrorReporting.addErrorIfAbsent(CoreCompositeError(t, "bindAdToInjectable"))
            false
        }

    }


    /**
     * Requests an ad for the section and caches the result.
     *
     * @param sectionUrl The ad unit url path you will provide your visitors with.
     * @param location The location to cache the ad for.
     * @param context Used to set up the section if it has not been set up yet.
     */
    fun prefetchAdForSection(sectionUrl: String, location: Int?, container: ViewGroup?, trafficDetails: Map<String, Any>?, context: Context?) {
        // The section is set up only when it is missing and a context is given. With a null
        // context the request still goes out for an unregistered section.
        if (CoreCache.getSection(sectionUrl) == null && context != null) {
            setupSection(null, sectionUrl, context, null, null)
        }

        // A null location or container is passed through to the request service unchanged.
        CoreRequestService.requestAd(
                sectionUrl,
                location,
                container, trafficDetails,
                NtvManagerInternalImplPrefetchAdForSectionClosure(sectionUrl, location, container),
                NtvManagerInternalImplPrefetchAdForSectionClosure2(sectionUrl, location, container)
        )
    }

    /**
     * Returns a type only for a cached ad whose content is available; a miss returns null. Because
     * the entry is dequeued, a cached ad without content is also consumed.
     */
    fun getAdTypeAtLocation(location: Int, sectionUrl: String, container: ViewGroup): NtvInjectableType? {
        try {
            val ad = CoreCache.getAndDequeueAdDataFor(location, container, sectionUrl) as NtvAdData?
            if (ad != null) {
                if (ad.isAdContentAvailable) {
                    return NtvInjectorService.toInjectableType(ad.adType)
                }
            } else {
                // On a miss, a valid result is stored with setAdFor so a later call for this
                // location can find it, and a failure is recorded with failAdIn. The current call
                // still returns null.
                CoreRequestService.requestAd(
                        sectionUrl, location, container, null,
                        {
                            val adData = NtvAdData(it)
                            if (!adData.isInvalid) {
                                CoreCache.setAdFor(adData, sectionUrl, location, container)
                            }
                        },
                        {
                            CoreCache.failAdIn(sectionUrl, location, null, container, it)
                        }
                )
            }
        } catch (cce: ClassCastException) {
        } catch (t: Throwable) {
            Log.debug("Failed getAdTypeForIndex", t)
        }

        return null
    }

    @Suppress("unused")
    fun requestGamAd(bannerView: ViewGroup, sectionUrl: String) {

        // The checks run in order: adapter set, GAM version set, section url present. The first
        // failing check logs an error and stops.
        val sectionConfig = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
        if (sectionConfig?.adapter == null) {
            Log.error("NtvSectionAdapter not set. Could not make request for ad. Please call `NativoSDK.setNotificationAdapterForSection()`")
            return
        }

        if (!(CoreSettings.gamVersion != null)) {
            Log.error("GAM must be enabled and version set before making request")
            return
        }

        // An empty url is accepted only while a test ad type is overridden.
        if (sectionUrl.isEmpty() && !CoreSettings.testAdTypeOverridden.value) {
            Log.error("The publication section url must be set.")
            return
        }

        // The test path builds its parameters from the configured GAM test values and passes no
        // passthrough value to the success closure.
        if (CoreSettings.testAdTypeOverridden.value) {
            Log.debug("Loading test GAM ad")
            val gamParams = LinkedHashMap<String, String>()
            val gamTest = CoreConfigService.config.gamTestValues
            gamParams[keyAdUnitId] = gamTest.adUnitId
            gamParams[keyCampaign] = gamTest.kDFPCampaignID
            gamParams[keyZone] = gamTest.kDFPAdUnitSize
            CoreSettings.gamVersion?.let {
                gamParams[keyDfp] = it
            }

            CoreRequestService.requestAd(sectionUrl, null, null, gamParams,
                    NtvManagerInternalImplRequestGamAdClosure2(null, sectionUrl),
                    NtvManagerInternalImplRequestGamAdClosure3(bannerView, sectionUrl)
            )
        } else {
            // Extraction calls back asynchronously, and onGamParametersReceived then makes the
            // request.
            NtvGAMService().extractParametersFromBanner(bannerView) {
                onGamParametersReceived(sectionUrl, bannerView, it)
            }
        }

    }

    /**
     * The config's gamParams supply the names under which the banner reports each value. Each
     * value found is copied to its short key, and absent ones are skipped. For example, if the
     * banner map holds "123" under the configured campaignID name, gamParams[keyCampaign] becomes
     * "123". A null or empty map only logs an error and makes no request.
     */
    private fun onGamParametersReceived(sectionUrl: String, bannerView: ViewGroup, gamParameters: HashMap<String, String>?) {

        Log.debug("GAM parameters: $gamParameters")
        val gamParams = LinkedHashMap<String, String>()
        if (gamParameters != null && gamParameters.size > 0) {
            val currentParameters = CoreConfigService.config.gamParams

            gamParameters[currentParameters.adUnitID]?.let {
                gamParams[keyAdUnitId] = it
            }


            gamParameters[currentParameters.versionPlacement]?.let {
                gamParams[keyAdUnit] = it
            }

            gamParameters[currentParameters.budgetID]?.let {
                gamParams[keyBanner] = it
            }

            gamParameters[currentParameters.campaignID]?.let {
                gamParams[keyCampaign] = it
            }

            gamParameters[currentParameters.integrationMode]?.let {
                gamParams[keyMetadata] = it
            }

            gamParameters[currentParameters.adUnitSize]?.let {
                gamParams[keyZone] = it
            }

            // The click tracking value is not added to the request parameters; it goes to the
            // success closure instead.
            val passthroughValue = gamParameters[currentParameters.clickTrk]

            CoreSettings.gamVersion?.let {
                gamParams[keyDfp] = it
            }

            CoreRequestService.requestAd(sectionUrl, null, null, gamParams,
                    NtvManagerInternalImplRequestGamAdClosure2(passthroughValue, sectionUrl),
                    NtvManagerInternalImplRequestGamAdClosure3(bannerView, sectionUrl)
            )
        } else {
            Log.error("Could not make request for ads with DFP. Could not extract DFP parameters. Please contact support@vendor.example.")
        }
    }

    /** Enables test ad data.
     *
     * @param testAdType Kind of ads to request.
     */
    fun enableTestAds(testAdType: NtvTestAdType) {
        // Types are matched by ordinal, so NtvTestAdType and CoreTestAdType must list their
        // entries in the same order. An ordinal with no counterpart gives null and only a warning.
        val correspondingType = CoreTestAdType.fromOrdinal(testAdType.ordinal)
        if (correspondingType != null) {
            CoreSettings.testAdType = correspondingType
            Log.debug("Test ads enabled.")
        } else {
            Log.warn("Test ad type $testAdType not found. Could not enable test ads.")
            CoreErrorReporting.recordMessage("Failed enable test ads: $testAdType")
        }
    }

    companion object {
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun injectAdData(data: NtvAdData, adView: View?,
                         injectable: NtvInjectable?, parentView: ViewGroup, sectionUrl: String): Boolean {
            // Returns true only when the section exists, the ad type maps to an injectable type,
            // an injector is found, an injectable is obtained and canReuse accepts it.
            val sectionConfig = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
            if (sectionConfig == null) {
                Log.error("Failed to injectAdData. Section '$sectionUrl' has not been initialized")
                return false
            }

            val injectableType = NtvInjectorService.toInjectableType(data.adType)
            if (injectableType != null) {
                val injector = NtvInjectorService.getInjector(injectableType, sectionConfig, data.locationIdentifier)
                if (injector != null) {
                    // A supplied injectable is used as is. Otherwise adView must be a non-null
                    // ViewGroup for the injector to build one, or the cast throws out of this
                    // method.
                    val useInjectable = injectable ?: injector.injectView(adView as ViewGroup, data)
                    if (useInjectable != null) {
                        // The result of canReuse decides success; when it is false nothing is
                        // placed or tracked.
                        val bound = injector.canReuse(useInjectable, data)
                        if (bound) {
                            val useView = useInjectable.view
                            val adLocation = data.locationIdentifier
                            // If the location or core ad data is null, the adapter and trackers
                            // are skipped and only a message is recorded. The method still returns
                            // true at the final return.
                            if (adLocation != null && data.coreAdData != null) {
                                sectionConfig.adapter?.didPlaceAdInView(useView, data, useInjectable, adLocation, sectionUrl, parentView)


                                TrackableEventNotifier.trackableList.forEach {
                                    it.trackViewAppeared(useView, data)
                                }

                                // Each parent container gets one tracker per section config. It is
                                // created on first use and reused for later ads in that container.
                                var tracker = sectionConfig.trackers[parentView]
                                if (tracker == null) {
                                    tracker = NtvTracker(parentView)
                                    sectionConfig.trackers[parentView] = tracker
                                }
                                tracker.startTracking(useView, data)
                                return bound
                            }
                            val coreAd = data.coreAdData
                            CoreErrorReporting.recordMessage(
                                    "Null values detected after injecting ad. Unable to track.-" +
                                            "adLocation: ${adLocation}" +
                                            " -coreAd: $coreAd"
                            )
                        }
                        return bound
                    }
                } else {
                    Log.error("Could not create/use layout for ad type `${data.adType}`. Please make sure you register an injectable layout for each ad type with the NativoSDK.")
                }
            }
            // This is reached for an unmapped ad type, a missing injector or a null injectable.
            return false
        }
    }

    @Suppress("unused")
    fun trackShareAction(reaction: String?) {
        // A null reaction does nothing. A reaction with no mapped URL, or an empty one, logs a
        // warning and sends no request.
        try {
            reaction?.let {
                val trackingURL = trackShareMap.value[reaction]
                if (trackingURL.isNullOrEmpty()) {
                    Log.warn("No mapped tracking URL found for: $reaction")
                    // Because let is inline, this return leaves trackShareAction itself.
                    return
                }

                CoreRequestService.request(trackingURL, NtvManagerInternalImplTrackShareActionClosure(trackingURL))
            }
        } catch (t: Throwable) {
            CoreErrorReporting.recordError(CoreCompositeError(t, "Failed track share action"))
        }
    }

    @JvmField
    val trackShareMap: Lazy<Map<String, String>> = lazy {
        HashMap<String, String>()
    }
}
