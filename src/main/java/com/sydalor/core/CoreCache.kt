/*
 * Keeps a process-wide registry of section caches keyed by section URL. For each section it
 * records which ad sits at each placement, identified by an identifier and container pair, and
 * holds surplus ads in a prefetch queue. setAdFor places an incoming ad in an empty or placeholder
 * slot and queues it otherwise; getAndDequeueAdDataFor returns the placed ad or moves the next
 * unexpired queued ad into the slot. failAdIn and setUnfilledAt mark slots as failed or unfilled,
 * and countAdType keeps a rolling window of recent filter ids. A URL must be registered through
 * putSection first, because every other method does nothing for unknown URLs.
 */
package com.sydalor.core

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.section.NtvSectionConfig

object CoreCache {
    /**
     * Insertion-ordered map from section URL to wrapper. The key is nullable, so getSection(null)
     * is a plain lookup that returns null unless a null key was stored.
     */
    @JvmField
    val sections = LinkedHashMap<String?, CoreSectionWrapper>()

    @JvmStatic
    internal fun putSection(
        sectionUrl: String,
        section: NtvSectionConfig,
        options: Map<*, *>?,
        extras: Map<*, *>?
    ) {
        // Each call attaches a new CoreSectionCache, and the map entry for the URL is replaced by
        // this config.
        section.coreSection = CoreSectionCache(sectionUrl)
        section.getSectionCache().options = options
        section.getSectionCache().extras = extras
        sections[sectionUrl] = section
    }

    @JvmStatic
    fun getSection(s: String?): CoreSectionWrapper? {
        return sections[s] as CoreSectionWrapper?
    }

    @JvmStatic
    fun getAdFor(identifier: Any, container: Any, sectionUrl: String): CoreAdDataWrapper? {
        // Lookups depend on PlacementKey equality, so callers must pass the same identifier and
        // container pair that was used when the ad was placed.
        val key = PlacementKey(identifier, container)
        val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
        return sectionWrapper?.getSectionCache()?.placedAds?.get(key) as CoreAdDataWrapper?
    }

    @JvmStatic
    fun setAdFor(adData: NtvAdData, sectionUrl: String, location: Any?, container: Any?) {
        try {
            val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
            sectionWrapper?.getSectionCache()?.apply {
                // Without both a location and a container the ad cannot be tied to a placement, so
                // it can only wait in the queue.
                if (location == null || container == null) {
                    prefetchQueue.add(adData)
                    Log.log("Set ad in prefetch queue ($sectionUrl)")
                    MainScope().launch { sectionWrapper.setPrefetching(true) }
                } else {
                    val key = PlacementKey(location, container)
                    val cachedAdData = placedAds[key] as CoreAdDataWrapper?

                    if (cachedAdData == null || cachedAdData.isPlaceholder) {
                        // Only an empty slot or a placeholder is overwritten. A real ad already in
                        // the slot keeps it, and the newcomer is queued in the else branch.
                        placedAds[key] = adData
                        Log.log("assigned ad to: " + location + " in section: " + sectionUrl)
                        MainScope().launch {
                            sectionWrapper.setPrefetching(true)
                            // Placeholders and invalid ads still occupy the slot, but only real,
                            // valid ads are passed to store.
                            if (!adData.isPlaceholder && !adData.isInvalid) {
                                sectionWrapper.store(adData, location, container)
                            }
                        }
                    } else {
                        prefetchQueue.add(adData)
                        Log.log("Set ad in prefetch queue ($sectionUrl)")
                        MainScope().launch { sectionWrapper.setPrefetching(true) }
                    }
                }
            } ?: run {
                Log.err("Could not find section: $sectionUrl. Failed to set ad.")
            }
        } catch (throwable: Throwable) {
            Log.err("Failed to set ad. $throwable")
        }
    }

    @JvmStatic
    fun countAdType(adData: CoreAdData, sectionUrl: String) {
        val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
        sectionWrapper?.getSectionCache()?.apply {
            // slideCount is matched against the enum ordinals. A value equal to CAMPAIGN's ordinal
            // selects CAMPAIGN, and any value with no matching entry falls back to AD.
            val adModelTypeValue: CoreAdFilterType = CoreAdFilterType.entries.find { it.ordinal == adData.slideCount }
                ?: CoreAdFilterType.AD

            when (adModelTypeValue) {
                CoreAdFilterType.ADVERTISER -> {
                    adData.adPosition?.let { id ->
                        advertiserIds.add(id)
                        recentFilterIds.add(id)
                    }
                }

                CoreAdFilterType.CAMPAIGN -> {
                    campaignIds.add(adData.slideNum2)
                    recentFilterIds.add(adData.slideNum2)
                }

                CoreAdFilterType.AD -> {
                    adIds.add(adData.adId)
                    recentFilterIds.add(adData.adId)
                }

                else -> {}
            }

            // Keep only the five most recent filter ids
            if (recentFilterIds.size > 5) {
                // recentFilterIds works as a FIFO. If a through e are present and f is added, a is
                // evicted and removed from all three id collections. At most one id is added per
                // call, so a single removal keeps the window at five.
                recentFilterIds.removeAt(0).also { prevId ->
                    advertiserIds.remove(prevId)
                    campaignIds.remove(prevId)
                    adIds.remove(prevId)
                }
            }
        }
    }

    @JvmStatic
    fun failAdIn(
        sectionUrl: String,
        location: Int?,
        view: View?,
        container: ViewGroup?,
        payload: Any?
    ) {
        val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
        sectionWrapper?.let { sectionWrapper ->
            val cachedAdData = if (location != null && container != null) {
                sectionWrapper.getSectionCache().placedAds[PlacementKey(location, container)] as CoreAdDataWrapper?
            } else {
                null
            }

            val invalidAdLocation = cachedAdData?.coreAdData?.locationIdentifier
            val invalidAdPosition = cachedAdData?.coreAdData?.container

            // In placeholder mode the refresh targets the caller's location and container.
            // Otherwise it targets the location stored on the cached ad, which is null when
            // nothing was cached.
            val (adLocation, position) = if (CoreSettings.isPlaceholderMode() || CoreSettings.placeholderModeOverride) {
                Pair<Any?, Any?>(location, container)
            } else {
                invalidAdLocation to invalidAdPosition
            }

            MainScope().launch {
                // The update runs 100 ms later on the main scope, not synchronously with the
                // failure report.
                delay(100L)
                if (cachedAdData == null) {
                    sectionWrapper.update(adLocation, view, position, payload)
                    return@launch
                } else {
                    val coreAdData = cachedAdData.coreAdData ?: return@launch
                    // An ad that is already invalid triggers no second update, so repeated
                    // failures for the same slot are ignored.
                    if (coreAdData.isInvalidAtomic) return@launch
                    cachedAdData.coreAdData?.apply {
                        isLoading = false
                        isPlaceholderAtomic = false
                        markShouldNotTrack()
                        isInvalidAtomic = true
                    }
                    sectionWrapper.update(adLocation, view, position, payload)
                }
            }
        }
    }

    @JvmStatic
    fun getAndDequeueAdDataFor(
        location: Any,
        container: Any,
        sectionUrl: String
    ): CoreAdDataWrapper? {
        val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
        sectionWrapper?.let {
            val key = PlacementKey(location, container)
            // Try to return previously retrieved Ad
            val cachedAdData = sectionWrapper.getSectionCache().placedAds[key] as CoreAdDataWrapper?
            if (cachedAdData != null && !cachedAdData.isPlaceholder) {
                return cachedAdData
            }

            var finalAdData: CoreAdDataWrapper? = null
            // Expired ads are cleaned up and skipped until a fresh one is found. With
            // adCacheTimeout at 60000 and trackedAt 70000 ms ago, the ad is discarded. Entries
            // without coreAdData are dropped without cleanup.
            while (sectionWrapper.getSectionCache().prefetchQueue.isNotEmpty()) {
                // Take the next ad from the prefetch queue, dropping expired ones
                val adData = sectionWrapper.getSectionCache().prefetchQueue.removeAt(0) as CoreAdDataWrapper
                val coreAdData = adData.coreAdData ?: continue

                val timeSinceTracked = System.currentTimeMillis() - coreAdData.trackedAt
                val configResponse = CoreConfigService.config
                if (timeSinceTracked > configResponse.adCacheTimeout) {
                    Log.d("Ad cache timeout. Removing ad from cache.")
                    adData.cleanup()
                } else {
                    finalAdData = adData
                    break
                }
            }

            // The dequeued ad replaces any placeholder in the slot, and its stored container and
            // location are rewritten to this placement.
            finalAdData?.let { finalAdDataNotClean ->
                sectionWrapper.getSectionCache().placedAds[key] = finalAdDataNotClean
                finalAdDataNotClean.coreAdData?.container = container
                finalAdDataNotClean.coreAdData?.locationIdentifier = location
                Log.log("dequeued ad to: " + location + " in section: " + sectionUrl)
                MainScope().launch {
                    sectionWrapper.store(finalAdDataNotClean, location, container)
                }
            }

            (sectionWrapper.getSectionCache().pendingRequests.removeFirstOrNull() as AdRequest?)?.let { adRequest ->
                CoreRequestService.scope.launch(block = CoreRequestServiceRequestAdClosure(adRequest))
                // Only one pending request is started per call, and the dequeued ad, possibly
                // null, is still returned.
                return finalAdData
            } ?: run {
                // With no pending request, test mode on and an empty queue, the next prefetch is
                // started so later calls can find an ad.
                if (CoreSettings.testModeEnabled.value && sectionWrapper.getSectionCache().prefetchQueue.size == 0) {
                    sectionWrapper.triggerNextPrefetch()
                }
                return finalAdData
            }
        } ?: run {
            return null
        }
    }

    @JvmStatic
    fun setUnfilledAt(location: Any, container: Any, sectionUrl: String) {
        val unfilledWrapper = CoreUnfilledAdWrapper()

        val sectionWrapper = sections[sectionUrl] as CoreSectionWrapper?
        val key = PlacementKey(location, container)
        sectionWrapper?.getSectionCache()?.apply {
            // The unfilled marker overwrites whatever was placed, including a real ad.
            placedAds[key] = unfilledWrapper
        }
        // This is logged even when the section is unknown and nothing was stored.
        Log.log("Section($sectionUrl) set unfilled at: $location")
    }
}
