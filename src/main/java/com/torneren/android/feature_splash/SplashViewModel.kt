package com.torneren.android.feature_splash

import com.elnefen.android.hub.Either
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.alias.MultiLambda
import java.time.LocalDateTime

/**
 * Decides the first screen: waits up to [configTimeoutMillis] for the app config, then sends
 * ShowSunset when the installed version is below the supported minimum, ShowInAppUpdate when
 * Play offers an update that is due, and ShowMain otherwise (also when the version can't be
 * checked).
 */
class SplashViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val configTimeoutMillis: Long,
    private val appConfigManager: AppConfigManager,
    private val checkAppVersionSupported: CheckAppVersionSupported,
    private val checkAppUpdate: CheckAppUpdate,
    private val saveUpdateRequested: SaveUpdateRequested,
) : HTVViewModel(dispatchers) {

    val events = SingleLiveEvent<SplashEvent>()

    fun start() {
        launch {
            withTimeoutOrNull(configTimeoutMillis) { appConfigManager.appConfigFlow.filterNotNull().first() }
            events.postValue(nextScreen())
        }
    }

    private suspend fun nextScreen(): SplashEvent {
        when (val supported = checkAppVersionSupported.execute()) {
            is Either.Left -> {
                MultiLambda(this, 29).invoke(supported.a)
                return SplashEvent.ShowMain
            }
            is Either.Right -> if (!supported.b) return SplashEvent.ShowSunset
        }
        val now = LocalDateTime.now()
        val updateInfo = checkAppUpdate.execute(now) ?: return SplashEvent.ShowMain
        saveUpdateRequested.execute(now)
        return SplashEvent.ShowInAppUpdate(updateInfo)
    }
}
