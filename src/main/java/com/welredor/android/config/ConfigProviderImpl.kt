/*
 * Keeps the latest configuration in two holders, an Rx BehaviorSubject and a SharedFlow that
 * replays one value, and update feeds both, so Rx and coroutine readers see the same values. A
 * late subscriber gets the last value at once. Equal configurations in a row (data class equality)
 * pass through only once.
 */
package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds the latest fetched configuration; nothing is emitted before the first fetch.
 */
@Singleton
class ConfigProviderImpl @Inject constructor() : ConfigProvider {
    val configurationSubject: BehaviorSubject<SdkConfiguration> = BehaviorSubject.create()

    val configurationStateFlow: MutableSharedFlow<SdkConfiguration> = MutableSharedFlow(replay = 1)

    override val configuration: Observable<SdkConfiguration> = configurationSubject.distinctUntilChanged()

    override val configurationFlow: Flow<SdkConfiguration> = configurationStateFlow.distinctUntilChanged()

    fun update(configuration: SdkConfiguration) {
        configurationSubject.onNext(configuration)
        // tryEmit does not suspend, so update can be called from plain non-coroutine code.
        configurationStateFlow.tryEmit(configuration)
    }
}
