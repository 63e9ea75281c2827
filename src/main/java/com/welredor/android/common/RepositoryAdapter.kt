package com.welredor.android.common

import com.squareup.moshi.JsonAdapter
import com.welredor.android.errorreporting.ErrorReporter

/**
 * Stores values of one type as JSON in a Repository. A value that can't be read back is reported
 * and reads as null.
 */
class RepositoryAdapter<T>(
    private val repository: Repository,
    private val adapter: JsonAdapter<T>,
    private val errorReporter: ErrorReporter,
) {
    fun store(key: String, value: T) {
        repository.store(key, adapter.toJson(value))
    }

    fun get(key: String): T? {
        val json = repository.get(key) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            errorReporter.report("Unable to read $key from the repository", e)
            null
        }
    }

    fun getRaw(key: String): String? = repository.get(key)

    fun clear(key: String) {
        repository.clear(key)
    }
}
