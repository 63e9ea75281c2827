/*
 * Adds storing to the config source contract, for sources that can both read and persist a config.
 */
package com.torneren.android.app.application.appconfig.sources

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.config.AppConfig

interface AppConfigWritableSource : AppConfigSource {
	suspend fun store(appConfig: AppConfig): Either<Throwable, Unit>
}
