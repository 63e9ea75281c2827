package com.elnefen.android.hub

/**
 * Wrapper for fetched resources with cache-keeping logic.
 * @param resource any resource that is being waited on
 * @param fetchTime the time stamp (from [System.currentTimeMillis])
 * at which the [resource] was fetched.
 * @param cachedTime the time interval, in milliseconds, that
 * the [resource] should be kept.
 * [CachedResource] does not determine the state of this resource.
 */
data class CachedResource<out T>(
    private val resource: T?,
    private val fetchTime: Long,
    private val cachedTime: Long
) {
    /**
     * Returns whether [fetchTime] plus [cachedTime] is yet to be reached
     */
    private fun isFresh(): Boolean =
        (System.currentTimeMillis() - fetchTime) < this.cachedTime

    /**
     * @return Returns the [resource] if it's not a
     * null-reference and if the fetchTime plus the cachedTime
     * has not yet been reached, returns null otherwise.
     * It is up to the caller to decide how the failure situation
     * should be handled.
     */
    fun getCachedResourceIfFresh(): T? =
        if (resource != null && isFresh()) resource else null
}
