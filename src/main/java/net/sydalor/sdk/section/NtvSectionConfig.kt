package net.sydalor.sdk.section

import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreAdDataWrapper
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSectionCache
import com.sydalor.core.CoreSectionWrapper
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.analytics.NtvTracker

/**
 * Represents configuration for an ad-enabled UI section.
 *
 * This class holds the section URL, a reference to the associated [NtvSectionAdapter],
 * and a lookup table (`trackers`) for managing associated analytics trackers.
 *
 * It prefetches ads through [CoreRequestService] and stores the results in [CoreCache],
 * using the provided [sectionUrl] as the identifier.
 *
 * @property sectionUrl The section URL identifying the configuration.
 * @property coreSection A [CoreSectionCache] instance containing cached ad data for this section.
 * @property adapter The [NtvSectionAdapter] that handles delegate callbacks for this section.
 * @property trackers A map holding associated trackers by ad container.
 */
internal class NtvSectionConfig(val sectionUrl: String) : CoreSectionWrapper {

    /**
     * The [NtvSectionAdapter] associated with this section.
     *
     * This adapter is responsible for receiving lifecycle callbacks related to ad placement,
     * such as when ads are received, assigned to locations, or fail to load.
     */
    internal var adapter: NtvSectionAdapter? = null

    /**
     * A [CoreSectionCache] instance associated with this configuration.
     *
     * This holds cached ad contents and metadata for the current section.
     */
    internal lateinit var coreSection: CoreSectionCache

    /**
     * A map of trackers associated with specific ad containers.
     *
     * Each [NtvTracker] handles analytics event tracking for the corresponding ad slot.
     */
    internal val trackers = LinkedHashMap<Any, NtvTracker>()

    /**
     * Prefetches the next ad for this section.
     *
     * A valid ad is stored in [CoreCache]; a failure is logged and recorded in [CoreCache].
     */
    override fun triggerNextPrefetch() {
        // The callbacks only report results into CoreCache for this sectionUrl; nothing is
        // returned, so callers must read the cache to see the prefetched ad.
        CoreRequestService.prefetchAdWith(
            sectionUrl, null,
            null, null, {
                // An invalid ad is dropped silently here: it is neither cached nor recorded as a
                // failure.
                val ad = NtvAdData(it)
                if (!ad.isInvalid)
                    CoreCache.setAdFor(ad, sectionUrl, null, null)
            }, {
                // A failed prefetch is recorded in the cache too, so anything waiting on this
                // section sees the error instead of an empty slot.
                Log.error("Failed to prefetch ad", it)
                CoreCache.failAdIn(sectionUrl, null, null, null, it)
            }
        )
    }

    /**
     * Passes [value] to the adapter's `didReceiveAd` for this section.
     */
    override fun setPrefetching(value: Boolean) {
        // The flag is forwarded unchanged; with no adapter attached the call does nothing.
        adapter?.didReceiveAd(value, sectionUrl)
    }

    /**
     * Notifies the adapter that an ad was assigned to a location.
     *
     * Calls `didAssignAdToLocation(...)` on the adapter when all arguments have the expected types.
     *
     * @param adContents The [CoreAdDataWrapper] representing the ad.
     * @param location The integer identifier of the placement slot.
     * @param container The [ViewGroup] hosting the ad.
     */
    override fun store(adContents: CoreAdDataWrapper, location: Any, container: Any) {
        // All three types must match before the adapter is told; any mismatch, for example a
        // non-Int location, skips the callback without logging anything.
        if (location is Int && adContents is NtvAdData && container is ViewGroup)
            adapter?.didAssignAdToLocation(location, adContents, sectionUrl, container)
    }


    /**
     * Notifies the adapter that an ad failed to load.
     *
     * Calls `didFailAd(...)` on the adapter to handle the failure.
     *
     * @param location The ad placement location.
     * @param adView The view where the ad was attempted to be rendered.
     * @param container The parent container holding the ad.
     * @param error Optional error; passed on only if it is a [Throwable].
     */
    override fun update(location: Any?, adView: Any?, container: Any?, error: Any?) {
        // Location, view and container use unsafe casts, so a non-null value of the wrong type
        // throws ClassCastException; only error uses a safe cast and becomes null when it is not a
        // Throwable.
        adapter?.didFailAd(sectionUrl, location as Int?, adView as View?, container as ViewGroup?, error as? Throwable)
    }

    /**
     * Removes or stops tracking for the given container or clears all trackers.
     *
     * If a container (view) is passed, only its associated tracker is stopped and removed.
     * Otherwise, all trackers are stopped and the map is cleared.
     *
     * @param container Optional view container for targeted tracker removal.
     */
    override fun remove(container: Any?) {
        // Only a ViewGroup selects one tracker; null or any other type falls through and stops
        // every tracker.
        if (container is ViewGroup) {
            // Tracking is stopped before the entry is removed so the tracker is not left running
            // with no reference kept.
            trackers[container]?.stopTracking()
            trackers.remove(container)
        } else {

            // Every tracker is stopped before the map is cleared, for the same reason as the
            // single-container case.
            for (tracker in trackers.values)
                tracker.stopTracking()
            trackers.clear()
        }
    }

    /**
     * Returns the cached section object as an instance of [CoreSectionCache].
     *
     * @return The current [CoreSectionCache] instance.
     */
    override fun getSectionCache(): CoreSectionCache = coreSection
}
