/*
 * Tracks when each dynamic image identifier was first used and, once imageTimeout milliseconds
 * have passed, hands it to the IResourceCleaner and forgets it. startUsingResource both expires a
 * stale entry and starts a new clock for it, while clearAllInvalidResources sweeps every expired
 * entry at once.
 */
package com.torneren.android.utils.support

import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.support.IResourceCleaner
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class DynamicImagesManager(
    private val imageTimeout: Long,
    private val resourceCleaner: IResourceCleaner<String>
) : IDynamicResourcesManager<String> {

    /**
     * Time at which each resource identifier started being used.
     */
    private val accessTimes: MutableMap<String, Long> = LinkedHashMap()

    override fun startUsingResource(identifier: String) {
        // Remember to always check the queue for invalid images
        if (resourceBecameInvalid(identifier)) {
            clearResource(identifier)
        }
        // Only the first use sets the time, so repeated use does not extend the timeout; after a
        // clear the entry is absent and gets a fresh time.
        if (identifier !in accessTimes) {
            Timber.tag(LOG_TAG).v("Adding $identifier to the eviction queue")
            accessTimes[identifier] = System.currentTimeMillis()
        }
    }

    override fun isDynamicResource(identifier: String?): Boolean =
        identifier.orEmpty().contains("/dynamic/")

    override fun resourceBecameInvalid(identifier: String): Boolean {
        val now = System.currentTimeMillis()
        // An untracked identifier counts as age zero. Example: timeout 60000, started at 1000,
        // checked at 61000 gives 60000 >= 60000, so it is invalid.
        return now - (accessTimes[identifier] ?: now) >= imageTimeout
    }

    override fun clearResource(identifier: String) {
        resourceCleaner.clean(identifier)
        accessTimes.remove(identifier)
    }

    override fun clearAllInvalidResources() {
        // Expired keys are copied out first because clearResource removes entries from
        // accessTimes, which must not change while it is being iterated.
        LinkedHashMap<String, Long>().apply {
            accessTimes.forEach { entry ->
                if (resourceBecameInvalid(entry.key)) {
                    this[entry.key] = entry.value
                }
            }
        }.keys.forEach {
            clearResource(it)
        }
    }
}
