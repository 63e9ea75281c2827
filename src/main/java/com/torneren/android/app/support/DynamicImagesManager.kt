/*
 * Tracks when each dynamic image identifier was first used and evicts it through an
 * IResourceCleaner once imageTimeout milliseconds have passed. If startUsingResource finds an
 * expired entry, it cleans it and then records it again, so the clock restarts.
 * clearAllInvalidResources sweeps every expired entry at once.
 */
package com.torneren.android.app.support

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class DynamicImagesManager(val imageTimeout: Long, val resourceCleaner: IResourceCleaner<String>) :
    IDynamicResourcesManager<String> {

    /**
     * Maps each identifier to the time it was added. While the entry is present, later uses do not
     * refresh it, so expiry counts from first use.
     */
    val evictionQueue = mutableMapOf<String, Long>()

    override fun isDynamicResource(identifier: String?): Boolean {
        // A null identifier counts as not dynamic.
        return (identifier ?: "").contains("/dynamic/")
    }

    override fun startUsingResource(identifier: String) {
        if (resourceBecameInvalid(identifier)) {
            clearResource(identifier)
        }

        if (!evictionQueue.containsKey(identifier)) {
            identifier.let {
                Timber.tag(LOG_TAG)
                Timber.v("Adding $it to the eviction queue")
                evictionQueue[it] = System.currentTimeMillis()
            }
        }
    }

    override fun resourceBecameInvalid(identifier: String): Boolean {
        val now = System.currentTimeMillis()
        // Untracked identifiers default to now, giving an age of 0, so with a positive timeout
        // they are never invalid. Example: timeout 5000, added at 1000, checked at 6000 gives 5000
        // >= 5000, which is invalid.
        val lastUsedAt = evictionQueue[identifier] ?: now

        return now - lastUsedAt >= imageTimeout
    }

    override fun clearResource(identifier: String) {
        resourceCleaner.clean(identifier)
        evictionQueue.remove(identifier)
    }

    override fun clearAllInvalidResources() {
        // filter builds a new map first, so clearResource removing entries does not modify the map
        // being iterated.
        evictionQueue
            .filter { resourceBecameInvalid(it.key) }
            .forEach { item ->
                clearResource(item.key)
            }
    }
}
