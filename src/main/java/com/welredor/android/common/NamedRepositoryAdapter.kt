package com.welredor.android.common

/**
 * One value of a RepositoryAdapter under a fixed key. Storing null clears the value.
 */
interface NamedRepositoryAdapter<T> {
    fun get(): T?

    fun store(value: T?)

    /** The stored JSON text, unparsed. */
    fun getRaw(): String?

    fun clear() = store(null)
}

internal class KeyedRepositoryAdapter<T>(
    val key: String,
    private val adapter: RepositoryAdapter<T>,
) : NamedRepositoryAdapter<T> {
    override fun get(): T? = adapter.get(key)

    override fun store(value: T?) {
        if (value == null) adapter.clear(key) else adapter.store(key, value)
    }

    override fun getRaw(): String? = adapter.getRaw(key)
}
