package com.sydalor.core

/**
 * The cached state of one section: ads placed at a location and container (or a placeholder while
 * their request runs), prefetched ads not yet placed, prefetch requests queued over the cache limit,
 * the ids of recently served ads, campaigns and advertisers (sent back so the server filters them),
 * and the section's key-values and extra request parameters.
 */
class CoreSectionCache(val sectionUrl: String) {
    var options: Map<*, *>? = null
    var extras: Map<*, *>? = null
    val placedAds: MutableMap<PlacementKey, Any> = java.util.concurrent.ConcurrentHashMap()
    val prefetchQueue: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
    val pendingRequests: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
    val advertiserIds = LinkedHashSet<Int>()
    val campaignIds = LinkedHashSet<Int>()
    val adIds = LinkedHashSet<Int>()
    val recentFilterIds = ArrayList<Int>()
}
