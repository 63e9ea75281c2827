package com.torneren.android.app.appconfig

import androidx.lifecycle.ProcessLifecycleOwner

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG as HUB_LOG_TAG
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.getError
import com.elnefen.android.hub.getValue
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.postStickyEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.LifecycleAwareTicker

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

/**
 * 1000 * 60 * 15 = 900,000 ms between API checks while the ticker runs.
 */
private const val RELOAD_MS: Long = 1000 * 60 * 15 // default reload value for AppConfig, every 15 minutes

/**
 * Holds the current AppConfig, loads it once at startup and then polls the API for changes on a
 * timer.
 */
class AppConfigManagerImpl(
    private val appConfigRepo: AppConfigRepo,
    private val analyticsService: IAnalyticsService,
): AppConfigManager, CoroutineScope {

    /**
     * Null only until initialize() succeeds; every accepted config passes through onNewConfig.
     */
    var config: AppConfig? = null
        private set

    override val appConfig: AppConfig?
        get() {
            return config
        }

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later ticks
     * can still launch.
     */
    override val coroutineContext: CoroutineContext by lazy {
        Dispatchers.Default + SupervisorJob() + CoroutineName(HUB_LOG_TAG)
    }

    /**
     * Lazy so the ticker is built on first use, from initialize() or the first ApiConfigEvent.
     */
    private val ticker: LifecycleAwareTicker by lazy {
        LifecycleAwareTicker(
            duration = RELOAD_MS,
            onTick = ::updateFromServer
        )
    }

    /**
     * Blocks the calling thread until a config is loaded, so getAppConfig() is non-null
     * afterwards; throws if all three sources fail.
     */
    override fun initialize() {
        runBlocking {
            // initialize app config first, blocking until it is loaded
            initAppConfig()
        }
        // register ticker to check api updates for app config
        ProcessLifecycleOwner.get().lifecycle.addObserver(ticker)

        // register to event bus
        registerToEventBus(this)
    }

    /**
     * The ticker is added as a lifecycle observer in initialize(), but polling is only started
     * here, after the API config event arrives.
     */
    @Subscribe
    fun onApiConfigEvent(event: ApiConfigEvent) {
        // api config is ready, now start the ticker
        ticker.onStart()
    }

    /**
     * Loads the AppConfig at startup from in order of priority:
     *  1. Device storage
     *  2. Baked in JSON file
     *  3. API
     */
    private suspend fun initAppConfig() {
        // 1. try to load app config from local storage
        appConfigRepo.loadFrom(ConfigSource.DeviceStorage).apply {
            // Each tier returns on success, so later tiers run only when every earlier one failed.
            when (this) {
                is Either.Right -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Initialized AppConfig from device storage.")
                    onNewConfig(getValue())
                    return
                }

                is Either.Left -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).w(getError(), "Failed to initialize AppConfig from device storage")
                }
            }
        }

        // 2. if that fails, fallback to baked in JSON
        appConfigRepo.loadFrom(ConfigSource.BakedInFile).apply {
            when (this) {
                is Either.Right -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Initialized AppConfig from baked in JSON.")
                    onNewConfig(getValue())
                    return
                }

                is Either.Left -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).w(getError(), "Failed to initialize AppConfig from baked in JSON")
                }
            }
        }

        // 3. if ALL fails, fetch from API
        appConfigRepo.loadFrom(ConfigSource.Api).apply {
            when (this) {
                is Either.Right -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Initialized AppConfig from API.")
                    onNewConfig(getValue())
                    return
                }

                is Either.Left -> {
                    Timber.tag(this@AppConfigManagerImpl.LOG_TAG).w(getError(), "Failed to initialize AppConfig from API")
                }
            }
        }

        // will only reach here if all tiers fail
        throw RuntimeException("error loading config: could not load from device, resource, or API!")
    }

    /**
     * to be called from the ticker, checks for new config from API
     */
    private fun updateFromServer(tick: Int) {
        // The tick count is not used; every tick triggers one API load.
        Timber.tag(LOG_TAG).d("updateFromServer")

        // also listen for changes to the app config on server
        launch { // launch a coroutine on Default dispatcher (NOT on the ticker!), "fire-and-forget"-ish
            // Runs in this scope on Dispatchers.Default, so the network load never blocks the
            // ticker callback.
            appConfigRepo.loadFrom(ConfigSource.Api).apply {
                when (this) {
                    is Either.Right -> {
                        Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Loaded AppConfig from API successfully")
                        val newConfig = getValue()
                        // only store and notify when the config actually changed
                        if (newConfig != config) {
                            // The stored result is not checked; onNewConfig runs even if the write
                            // to device storage fails.
                            appConfigRepo.store(newConfig)
                            onNewConfig(newConfig)
                        }
                    }

                    is Either.Left -> Timber.tag(this@launch.LOG_TAG).w(getError(), "Could not load new AppConfig from API")
                }
            }
        }
    }

    private fun onNewConfig(newConfig: AppConfig) {
        config = newConfig

        // Analytics is re-initialised with each new config, both at startup and after every
        // changed refresh.
        analyticsService.init(newConfig)

        // post a new sticky event here to notify
        postStickyEvent(this, AppConfigUpdatedEvent(newConfig))
    }
}
