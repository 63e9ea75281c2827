/*
 * Base application class that resolves shared services through Koin and acts as an app-wide
 * coroutine scope. Work launched in that scope runs on the injected IO dispatcher under a
 * supervisor job, so one failing child leaves its siblings running.
 */
package com.torneren.android.app.application

import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.inject

abstract class HTVApplication: android.app.Application(), CoroutineScope {
    val dispatchers: CoroutineDispatcherProvider by inject()
    val appConfigManager: AppConfigManager by inject()
    val appInstanceFusedLocationHelper: FusedLocationApiHelper by inject()
    val ccpaRepository: CCPARepository by inject()

    abstract fun hasBrazeSupport(): Boolean

    override val coroutineContext: CoroutineContext by lazy {
        (SupervisorJob()) + dispatchers.io
    }

    /**
     * Not cached: each read goes to the config manager, so callers always see its current value.
     */
    val appConfig: AppConfig? get() = appConfigManager.appConfig
}
