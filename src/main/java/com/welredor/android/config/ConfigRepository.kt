package com.welredor.android.config

import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import net.sydalor.android.config.ConfigFetcher
import retrofit2.HttpException

/**
 * Fetches the workspace's configuration and keeps the last one fetched, which stands in when the
 * server can't be reached.
 */
class ConfigRepository @Inject constructor(
    private val configApi: ConfigApi,
    @JvmField val b: RepositoryAdapter<SdkConfiguration>,
) {
    fun getSdkConfig(workspaceId: String): Single<SdkConfiguration> =
        configApi.getConfig(workspaceId)
            .onErrorResumeNext { t: Throwable -> ConfigFetcher(this, workspaceId, 1).invoke(t) as Single<SdkConfiguration> }

    fun storeConfig(workspaceId: String, configuration: SdkConfiguration) {
        ConfigFetcher(this, workspaceId, 0).invoke(configuration)
    }

    fun clear(workspaceId: String) {
        b.clear(workspaceId)
    }
}

/**
 * Only a failure to reach the server (no connection, or a server error) falls back on the stored
 * configuration; a client error does not.
 */
fun shouldTryRepository(t: Throwable): Boolean = when (t) {
    is IOException -> true
    is HttpException -> t.code() >= 500
    else -> false
}
