package com.welredor.android.internal

import android.content.Context
import arrow.core.None
import arrow.core.Some
import com.welredor.android.Alias
import com.welredor.android.common.Repository
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.config.ConfigProviderImpl
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.debug.DebugActionProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.di.DependencyInjector
import com.welredor.android.engine.EngineTracker
import com.welredor.android.identify.FetchingUserIdProviderImpl
import com.welredor.android.jitter.JitterEndTimeProducer
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.network.NetworkErrorHandler
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One running SDK: its Dagger graph, the configuration fetch and, while the configuration enables
 * the SDK, the running dependencies' tasks.
 */
internal class Sdk(
    context: Context,
    workspaceId: String,
    apiKey: String,
    baseUrl: String,
    cdnBaseUrl: String,
    engineTracker: EngineTracker? = null,
    enableMetricDateTime: Boolean = false,
) {
    @Inject @Named("sdkScope") lateinit var sdkScope: CoroutineScope
    @Inject lateinit var debugActionRecorder: DebugActionRecorder
    @Inject @Named("default") lateinit var networkErrorHandler: NetworkErrorHandler
    @Inject lateinit var configProvider: ConfigProviderImpl
    @Inject lateinit var jitterEndTimeProducer: JitterEndTimeProducer
    @Inject lateinit var debugActionProvider: DebugActionProvider
    @Inject lateinit var sdkEnabledProvider: SdkEnabledProvider
    @Inject @Named("configRepository") lateinit var repository: Repository
    @Inject lateinit var database: WelredorDb
    @Inject lateinit var logger: Logger
    @Inject lateinit var clientContextProvider: ClientContextProvider
    @Inject lateinit var metricUpdater: MetricUpdater
    @Inject lateinit var runningDependencies: Lazy<RunningDependencies>
    @Inject lateinit var fetchingConfigProvider: FetchingConfigProvider
    @Inject lateinit var fetchingUserIdProviderImpl: FetchingUserIdProviderImpl

    private val disposables = CompositeDisposable()

    init {
        DependencyInjector.buildComponent(
            context = context,
            baseUrl = baseUrl,
            cdnBaseUrl = cdnBaseUrl,
            apiKey = apiKey,
            workspaceId = workspaceId,
            engineTracker = engineTracker,
            enableMetricDateTime = enableMetricDateTime,
        )!!.inject(this)
    }

    /**
     * Fetches the configuration and runs the SDK's tasks while the latest configuration enables it.
     */
    fun start() {
        check(!disposables.isDisposed) { "Welredor has already been closed" }
        val running = configProvider.configuration
            .map { sdkEnabledProvider.isSdkEnabled(it) }
            .distinctUntilChanged()
            .switchMapCompletable { enabled ->
                if (enabled) runningDependencies.get().initialise() else Completable.complete()
            }
        disposables.add(
            Completable.mergeArray(fetchingConfigProvider.run(), running)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { logger.e(it) { "Unhandled error in the main reactive loop" } }),
        )
        sdkScope.launch { jitterEndTimeProducer.initialise() }
    }

    /**
     * Replaces the user's aliases with [aliases] through the alias storage (tags no longer given are
     * cleared); the alias publisher sends them.
     */
    fun setIdentity(aliases: List<Alias>) {
        disposables.add(
            Completable.fromAction {
                val storage = runningDependencies.get().aliasStorage
                database.aliasDao().allAliases().filter { old -> aliases.none { it.tag == old.tag } }
                    .forEach { storage.associateIdentity(None, it.tag, null, null) }
                aliases.forEach { storage.associateIdentity(Some(it.name), it.tag, it.priority, it.expiry) }
            }.subscribeOn(Schedulers.io())
                .subscribe({ logger.d { "Identity set: $aliases" } }, { logger.e(it) { "Unable to set identity" } }),
        )
    }

    /** Read on the io scheduler (the database is not read on the main thread). */
    fun identity(): List<Alias> = io.reactivex.Single
        .fromCallable { database.aliasDao().allAliases().map { Alias.create(it.tag, it.name, it.priority, it.expiry) } }
        .subscribeOn(Schedulers.io())
        .blockingGet()

    fun close() {
        disposables.dispose()
        sdkScope.cancel()
    }
}
