/*
 * Maps each ConfigSource to one of three injected sources, all returning Either results unchanged.
 * Device storage is the only writable source and receives every store.
 */
package com.torneren.android.app.application.appconfig

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.sources.AppConfigSource
import com.torneren.android.app.application.appconfig.sources.AppConfigWritableSource

class AppConfigRepoImpl(
    private val bakedJsonSource: AppConfigSource,
    private val apiSource: AppConfigSource,
    private val deviceStorageSource: AppConfigWritableSource,
) : AppConfigRepo {
    /**
     * The when is exhaustive over the sealed ConfigSource, so adding a subtype will not compile
     * until a branch is added here.
     */
    override suspend fun loadFrom(source: ConfigSource): Either<Throwable, AppConfig> =
        when (source) {
            ConfigSource.BakedInFile -> {
                bakedJsonSource.loadAppConfig()
            }
            ConfigSource.Api -> {
                apiSource.loadAppConfig()
            }
            ConfigSource.DeviceStorage -> {
                deviceStorageSource.loadAppConfig()
            }
        }

    /**
     * Writes to the same source that initAppConfig tries first at startup.
     */
    override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> = deviceStorageSource.store(appConfig)
}
