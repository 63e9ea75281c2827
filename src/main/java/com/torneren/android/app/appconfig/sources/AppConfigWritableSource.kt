/*
 * Adds storing to the load contract, for sources that can also save an AppConfig.
 */
package com.torneren.android.app.appconfig.sources

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.config.AppConfig

interface AppConfigWritableSource : AppConfigSource {
    suspend fun store(appConfig: AppConfig): Either<Throwable, Unit>
}
