/*
 * Common contract for places an AppConfig can be loaded from, with failures returned as Left.
 */
package com.torneren.android.app.appconfig.sources

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.config.AppConfig

interface AppConfigSource {
    suspend fun loadAppConfig(): Either<Throwable, AppConfig>
}
