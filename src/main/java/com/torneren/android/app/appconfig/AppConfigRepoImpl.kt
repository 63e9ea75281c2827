/*
 * Maps each ConfigSource to one of three injected sources and sends every write to device storage
 * only. Because the when over the sealed ConfigSource is used as an expression, it must cover
 * every subclass, so adding a subclass needs a new branch here.
 */
package com.torneren.android.app.appconfig

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.appconfig.sources.AppConfigSource
import com.torneren.android.app.appconfig.sources.AppConfigWritableSource

class AppConfigRepoImpl(
    private val bakedJsonSource: AppConfigSource,
    private val apiSource: AppConfigSource,
    private val deviceStorageSource: AppConfigWritableSource,
): AppConfigRepo {

    /**
     * Results, errors included, pass through unchanged. No fallback between sources happens here;
     * the caller picks the order in which sources are tried.
     */
    override suspend fun loadFrom(source: ConfigSource): Either<Throwable, AppConfig> {
        return when (source) {
            ConfigSource.DeviceStorage -> deviceStorageSource.loadAppConfig()
            ConfigSource.BakedInFile -> bakedJsonSource.loadAppConfig()
            ConfigSource.Api -> apiSource.loadAppConfig()
        }
    }

    override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> {
        // writes only go to storage, no other targets
        return deviceStorageSource.store(appConfig)
    }
}
