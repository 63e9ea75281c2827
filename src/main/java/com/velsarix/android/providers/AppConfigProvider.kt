/*
 * Supplies the application config, using the cached copy in the settings store when it is fresh
 * and the remote config endpoint otherwise. A remote response is decoded, cached together with its
 * domain id, and then handed to NotificationIconLoader. That loader starts the small-icon download
 * and calls the caller's completion. A missing app key and HTTP client failures go to the failure
 * callback.
 */
package com.velsarix.android.providers

import android.content.Context
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PushLogHolder
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.util.JsonConfig
import com.velsarix.android.http.HttpClient
import com.velsarix.android.http.HttpMethod
import com.velsarix.android.http.Request
import com.velsarix.android.http.RequestBuilder
import com.velsarix.android.models.PNApplicationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Suppress("unused")
internal class AppConfigProvider(
    val settingsManager: PNSettingsManager, val httpClient: HttpClient, val context: Context
) {

    private val coroutineDispatcher = Dispatchers.IO

    fun fetchConfig(
        completion: (PNApplicationConfig) -> Unit, failure: (Throwable) -> Unit
    ) {
        // runBlocking returns almost at once, because the launched job belongs to a separate scope
        // rather than to runBlocking. The work and its callbacks run on an IO thread after
        // fetchConfig returns.
        runBlocking {
            CoroutineScope(coroutineDispatcher).launch {
                val config = settingsManager.appConfig
                // Only a present, non-stale config is used as is, while a stale one still supplies
                // its originVersion to the request.
                if (config != null && !config.isStale) {
                    completion.invoke(config)
                } else {
                    if (config?.isStale ?: false) PushLogHolder.logger.verbose("Cached Application Config is stale")
                    requestRemoteConfig(config?.originVersion, { appConfig ->
                        with(NotificationIconLoader) {
                            this@AppConfigProvider.downloadSmallIcon(completion, appConfig)
                        }
                    }, failure)
                }
            }
        }
    }

    fun requestRemoteConfig(
        eTag: String?,
        completion: (PNApplicationConfig) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Without a stored app id no request is sent, and failure receives an Error.
        val pnAppKey = settingsManager.store.getString(PNSettingsKey.APP_ID.key)
            ?: return failure(Error("AppKey is null"))
        val builder = RequestBuilder().setMethod(HttpMethod.GET)
        builder.path = ("https://cdn.config-service.example/domain-settings/$pnAppKey/native/android${if ("config".isBlank()) "" else "/config"}")
        val request = Request(builder)
        httpClient.sendRequest(
            request,
            { res, code, originVersion -> hydrateConfig(this, completion, res, code, originVersion) },
            failure
        )
    }

    companion object {

        /**
         * It lives in the companion, which has no instance, so the provider is passed in to reach
         * its settings store.
         */
        private fun hydrateConfig(
            provider: AppConfigProvider,
            completion: (PNApplicationConfig) -> Unit,
            res: String,
            code: Int,
            originVersion: String?
        ) {
            PushLogHolder.logger.verbose("Hydrated PNApplicationConfig from remote")
            val appConfig = JsonConfig.json.decodeFromString<PNApplicationConfig>(res)
            // The version comes from the response callback, not from the JSON body, and is cached
            // with the config.
            appConfig.originVersion = originVersion
            provider.settingsManager.store.put(
                PNSettingsKey.APP_CONFIG.key, provider.settingsManager.json.encodeToString<PNApplicationConfig?>(
                    appConfig
                )
            )
            // completion runs only after both keys are written.
            provider.settingsManager.store.put(PNSettingsKey.DOMAIN_ID.key, appConfig.appId)
            completion.invoke(appConfig)
        }
    }
}
