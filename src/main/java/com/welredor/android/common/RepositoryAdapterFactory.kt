/*
 * Builds JSON-backed repository adapters that share one repository, one Moshi instance and one
 * error reporter; named binds such an adapter to a single fixed key.
 */
package com.welredor.android.common

import com.squareup.moshi.Moshi
import com.welredor.android.errorreporting.ErrorReporter
import java.lang.reflect.Type

class RepositoryAdapterFactory(
    private val repository: Repository,
    private val moshi: Moshi,
    private val errorReporter: ErrorReporter,
) {
    fun <T> adapter(type: Type): RepositoryAdapter<T> = RepositoryAdapter(repository, moshi.adapter(type), errorReporter)

    fun <T> named(key: String, type: Type): NamedRepositoryAdapter<T> = KeyedRepositoryAdapter(key, adapter(type))
}
