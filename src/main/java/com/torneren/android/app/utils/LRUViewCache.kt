package com.torneren.android.app.utils

import android.util.LruCache
import android.view.View

/**
 * A [ViewCache] that keeps at most [maxSize] views and drops the least recently used one first;
 * every view the cache drops (on overflow or [clear]) goes to [onEntryRemovedAction], so the
 * caches built on it can destroy the ad or web view inside.
 */
open class LRUViewCache<T : Any>(
    maxSize: Int,
    var onEntryRemovedAction: (View) -> Unit = {},
) : ViewCache<T> {

    private val cache = object : LruCache<T, View>(maxSize) {
        override fun entryRemoved(evicted: Boolean, key: T, oldValue: View, newValue: View?) {
            if (evicted || (newValue != null && newValue !== oldValue)) onEntryRemovedAction(oldValue)
        }
    }

    override fun get(index: T): View? = cache.get(index)

    override fun remove(index: T): View? = cache.remove(index)

    override fun set(index: T, v: View) {
        cache.put(index, v)
    }

    override fun clear() = cache.evictAll()
}
