/*
 * Caches Content in an LruCache keyed by coid, along with the time each entry was put; expiry is
 * checked only on read, where a stale entry is removed and treated as a miss.
 */
package com.torneren.android.app.data.local

import android.util.LruCache
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.content.Content
import timber.log.Timber

class ContentCache(
    // in ms
    private val timeToLiveMs: Long,
    private val lruCache: LruCache<Int, ContentWithTTL>
) {
    data class ContentWithTTL(
        val content: Content,
        val tstamp: Long
    )

    fun getContent(coid: Int): Content? {
        val value: ContentWithTTL = lruCache[coid] ?: return null
        /**
         * With a TTL of 60000 and a stamp of 1000, a read at 61001 expires the entry, while a read
         * at 61000 still hits.
         */
        if((System.currentTimeMillis() - timeToLiveMs) > value.tstamp) {
            lruCache.remove(coid)
            return null
        }
        Timber.tag(LOG_TAG).d("cache hit for coid $coid")
        return value.content
    }

    fun put(content: Content?) {
        // Null content is ignored; putting a repeat coid overwrites the entry and restamps it.
        content ?: return
        val value = ContentWithTTL(content, System.currentTimeMillis())
        lruCache.put(content.coid, value)
    }
}
