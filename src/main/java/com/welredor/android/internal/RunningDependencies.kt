/*
 * Gathers everything the SDK needs once its configuration enables it, supplied by injection, and
 * turns it into one Completable of long-lived tasks. initialise starts the processed-event handler
 * first and then merges the tasks, so all of them are subscribed together. The handler's
 * subscription is released in doFinally, so it lasts exactly as long as the merged tasks, whether
 * they complete, fail or are disposed. The alias storage is created on first access and then
 * shared.
 */
package com.welredor.android.internal

import com.welredor.android.EventTrackerImpl
import com.welredor.android.activations.ActivationSegmentsMapper
import com.welredor.android.classificationmodels.NoOpClmProvider
import com.welredor.android.common.Repository
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.engine.EngineManager
import com.welredor.android.engine.FetchingScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.EventPurger
import com.welredor.android.event.ProcessedEventHandler
import com.welredor.android.event.SessionIdProviderImpl
import com.welredor.android.identify.AliasExpiryHandler
import com.welredor.android.identify.AliasStorage
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import net.sydalor.android.functions.CurrentTimeFunction
import kotlinx.coroutines.rx2.rxCompletable
import retrofit2.Retrofit

/**
 * What the SDK runs once it is configured: the trackers it hands out and the tasks that keep
 * running (script fetch and state sync, event purge and publishing, alias expiry, metrics, error
 * and third-party usage publishing).
 */
internal class RunningDependencies @Inject constructor(
    val retrofit: Retrofit,
    val moshi: Moshi,
    val configProvider: ConfigProvider,
    val repository: Repository,
    val welredorDb: WelredorDb,
    val logger: Logger,
    val networkErrorHandler: NetworkErrorHandler,
    val clientContextProvider: ClientContextProvider,
    val clientContextRecorder: ClientContextRecorder,
    val debugActionRecorder: DebugActionRecorder,
    @Named("childScope") val coroutineScope: CoroutineScope,
    val noOpClmProvider: NoOpClmProvider,
    val thirdPartyDataUsageRecorder: ThirdPartyDataUsageRecorder,
    val thirdPartyDataUsagePublisher: ThirdPartyDataUsagePublisher,
    val sessionIdProvider: SessionIdProviderImpl,
    val metricTracker: MetricTrackerImpl,
    val processedEventHandler: ProcessedEventHandler,
    val engineManager: EngineManager,
    val errorReporter: ErrorReporter,
    val eventTracker: EventTrackerImpl,
    val eventPublisher: EventPublisher,
    val metricPublisher: MetricPublisher,
    val aliasExpiryHandler: AliasExpiryHandler,
    val eventPurger: EventPurger,
    val fetchingScriptProvider: FetchingScriptProvider,
    val lookalikeDataProvider: LookalikeDataProviderImpl,
    val errorPublisher: ErrorPublisher,
    val userIdStorage: UserIdStorage,
    val eventAggregator: EventAggregator,
    val contextualInformationProvider: ContextualInformationProvider,
    val activationSegmentsMapper: ActivationSegmentsMapper,
) {
    /** Stores the user's identity per tag, on a child scope of the running scope. */
    val aliasStorage: AliasStorage by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first accesses still create one
        // storage. The SupervisorJob's parent is the running scope's job: cancelling that scope
        // cancels the storage's coroutines, but one failed storage coroutine does not cancel the
        // others or the parent.
        AliasStorage(
            welredorDb.aliasDao(),
            errorReporter,
            logger,
            debugActionRecorder,
            CoroutineScope(SupervisorJob(coroutineScope.coroutineContext.job)),
            CurrentTimeFunction.instance,
        )
    }

    /**
     * Runs every task until disposed; one task failing ends the others (the caller logs it).
     */
    fun initialise(): Completable {
        // The handler starts when initialise is called, not when the result is subscribed; only
        // doFinally disposes it, so the returned Completable has to be subscribed and later ended.
        val processed: Disposable = processedEventHandler.start()
        // mergeArray subscribes to every source at once and completes only after all of them
        // complete. rxCompletable runs the suspending publish when subscribed and cancels that
        // coroutine on dispose.
        return Completable.mergeArray(
            fetchingScriptProvider.run(),
            engineManager.start(),
            eventPurger.run(),
            eventPublisher.run { eventPurger.assignPending() },
            aliasExpiryHandler.run(),
            lookalikeDataProvider.fetch(),
            thirdPartyDataUsageRecorder.run(),
            metricPublisher.run(),
            rxCompletable { errorPublisher.publish() },
        ).doFinally { processed.dispose() }
    }
}
