/*
 * Acts as a one-argument function whose job depends on mode. Mode 0 caches an incoming
 * SdkConfiguration under cacheKey and returns Unit. Any other mode turns a Throwable into a Single
 * that either serves the cached configuration or re-emits the error.
 */
package net.sydalor.android.config

import arrow.core.None
import arrow.core.Some
import arrow.core.some
import arrow.core.toOption
import com.welredor.android.config.ConfigRepository
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.config.shouldTryRepository
import io.reactivex.Single

class ConfigFetcher(
    val repository: ConfigRepository,
    val cacheKey: String,
    val mode: Int  // 0 stores a configuration, any other value falls back on the stored one after an error
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // Stores the configuration under the key
                val config = value as SdkConfiguration
                repository.b.store(cacheKey, config)
                Unit
            }
            else -> {
                val t = value as Throwable
                // Becomes None when shouldTryRepository rejects the error, so the cache is then
                // never read.
                val optionalThrowable = t.some().filter { shouldTryRepository(t) }
                val networkErrorOrCache = optionalThrowable.flatMap {
                    // A missing cached value maps to None, which also ends in the original error.
                    repository.b.get(cacheKey).toOption()
                }
                when (networkErrorOrCache) {
                    None -> Single.error<SdkConfiguration>(t)
                    is Some -> Single.just(networkErrorOrCache.value as SdkConfiguration)
                }

            }
        }
    }
}
