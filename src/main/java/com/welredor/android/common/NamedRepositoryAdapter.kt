package com.welredor.android.common

/**
 * One value of a RepositoryAdapter under a fixed key.
 */
class NamedRepositoryAdapter<T>(
    val key: String,
    private val adapter: RepositoryAdapter<T>,
) {
    fun get(): T? = adapter.get(key)

    fun store(value: T) {
        adapter.store(key, value)
    }

    fun clear() {
        adapter.clear(key)
    }
}
