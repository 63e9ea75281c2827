package com.welredor.android.common.cache

/**
 * A single-slot cache holding at most one value.
 */
internal interface Cache<T : Any> {
    /**
     * Returns the cached value, or null if no value exists
     */
    fun get(): T?

    /**
     * Sets the cached value
     */
    fun set(value: T)
}
