/*
 * Loads the app config once at startup by trying device storage, then the baked-in file, then the
 * API, stopping at the first success. Each loaded config is published to both the config property
 * and a StateFlow. After initialize has blocked through that load, a lifecycle-aware ticker is
 * registered with the process lifecycle. Each tick launches a coroutine that fetches from the API
 * and, if the result differs from the current config, stores and republishes it. The property and
 * the flow stay in step because every write to either goes through publishConfig.
 */
package com.torneren.android.app.application.appconfig

import androidx.lifecycle.ProcessLifecycleOwner

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.value
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.LifecycleAwareTicker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class AppConfigManagerImpl(private val repo: AppConfigRepo, internal val dispatchers: CoroutineDispatcherProvider) :
    AppConfigManager,
    CoroutineScope {
    /**
     * AKA the "currently in use App Config"
     */
    var config: AppConfig? = null
        private set

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later ticks
     * can still launch; work runs on the provider's ui dispatcher.
     */
    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + dispatchers.ui
    }

    // Refreshes from the API every 15 minutes while the process is started.
    internal val ticker: LifecycleAwareTicker by lazy {
        // Created lazily, on first use by initialize or isTickerActive; a null tick is passed on
        // as 0.
        LifecycleAwareTicker(900000L) { tick -> updateFromServer(tick ?: 0) }
    }

    // This is like a BehaviorSubject in Rx: always has a value (nullable), emits updates, replays last value to new subscribers.
    private val mutableAppConfigFlow = MutableStateFlow<AppConfig?>(null)

    // Public, read-only flow for consumers.
    override val appConfigFlow: StateFlow<AppConfig?> = mutableAppConfigFlow.asStateFlow()

    /**
     * Sets the field before emitting, so a collector that reads appConfig while handling the
     * emission sees the new value; StateFlow skips emitting a value equal to the current one.
     */
    private fun publishConfig(appConfig: AppConfig) {
        this.config = appConfig
        Timber.tag(LOG_TAG).d("Emitting new AppConfig to StateFlow subscribers")
        mutableAppConfigFlow.value = appConfig
    }

    override val appConfig: AppConfig?
        get() = this.config

    @Suppress("CognitiveComplexMethod")
    internal suspend fun initAppConfig() {
        when (val result = repo.loadFrom(ConfigSource.DeviceStorage)) {
            is Either.Right -> {
                Timber.tag(
                    LOG_TAG,
                ).d("Initialized AppConfig from device storage.")
                return publishConfig(result.value)
            }
            is Either.Left -> {
                Timber.tag(
                    LOG_TAG,
                ).w(result.error, "Failed to initialize AppConfig from device storage")
            }
        }

        when (val result = repo.loadFrom(ConfigSource.BakedInFile)) {
            is Either.Right -> {
                Timber.tag(
                    LOG_TAG,
                ).d("Initialized AppConfig from baked in JSON.")
                return publishConfig(result.value)
            }
            is Either.Left -> {
                Timber.tag(
                    LOG_TAG,
                ).w(result.error, "Failed to initialize AppConfig from baked in JSON")
            }
        }

        when (val result = repo.loadFrom(ConfigSource.Api)) {
            is Either.Right -> {
                Timber.tag(
                    LOG_TAG,
                ).d("Initialized AppConfig from API.")
                return publishConfig(result.value)
            }
            is Either.Left -> {
                Timber.tag(
                    LOG_TAG,
                ).w(result.error, "Failed to initialize AppConfig from API")
            }
        }

        throw RuntimeException("error loading config: could not load from device, resource, or API!")
    }

    /**
     * Blocks the calling thread until a config is published or loading throws. The ticker is
     * registered only after a successful load, so periodic refreshes never start if initialization
     * fails.
     */
    override fun initialize() {
        runBlocking { initAppConfig() }
        ProcessLifecycleOwner.get().lifecycle.addObserver(ticker)
    }

    internal fun isTickerActive(): Boolean = ticker.isActive

    /**
     * Returns immediately; the fetch runs in a coroutine launched on this scope. Any exception is
     * caught and logged, so a failed refresh just leaves the current config in place until the
     * next tick.
     */
    internal fun updateFromServer(tick: Int) {
        Timber.tag(LOG_TAG).d("updateFromServer (tick $tick)")
        launch {
            try {
                // Load new config from API
                when (val result = repo.loadFrom(ConfigSource.Api)) {
                    is Either.Right -> {
                        Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Loaded AppConfig from API successfully")
                        val newConfig = result.value

                        // Compare with current config to avoid redundant updates
                        if (newConfig != config) {
                            Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("AppConfig changed, storing and emitting to Flow subscribers")

                            // Store to device storage
                            repo.store(newConfig)

                            // Emit updated value - all subscribers get notified automatically
                            publishConfig(newConfig)
                        } else {
                            Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("AppConfig unchanged, skipping emission (no updates for subscribers)")
                        }
                    }
                    is Either.Left -> {
                        Timber.tag(LOG_TAG).w(result.error, "Could not load new AppConfig from API")
                    }
                    else -> {
                        Timber.tag(LOG_TAG).w(null as Throwable?, "Unknown result type from API load")
                    }
                }
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).w(e, "Error updating config from server")
            }
        }
    }
}
