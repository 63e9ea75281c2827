/*
 * Runs an endless polling loop that fetches the SDK configuration for the injected workspace,
 * hands it to configProviderImpl, stores it in the repository and waits the configuration's
 * polling interval before fetching again. The delay each round emits is pushed back into a
 * PublishSubject, and its next value starts a new timer while switchMap drops any wait still
 * pending. A failed fetch goes to the network error handler with the backoff state kept from
 * earlier failures. Delays are logged only when they change, and the chain runs on the IO
 * scheduler as a Completable.
 */
package com.welredor.android.config

import arrow.core.None
import arrow.core.Option
import arrow.core.some
import com.welredor.android.common.ContinuousTask
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@Singleton
internal class FetchingConfigProvider @Inject constructor(
    private val configProviderImpl: ConfigProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    private val configRepository: ConfigRepository,
    private val logger: Logger,
    @Named("default") private val networkErrorHandler: NetworkErrorHandler
) : ContinuousTask {

    /**
     * Only the repository copy for this workspace is removed, and whatever configProviderImpl
     * already holds is left untouched.
     */
    fun clearConfig() {
        configRepository.clear(workspaceId)
    }

    override fun run(): Completable {
        val timerSignal = PublishSubject.create<Long>()


        // Shared by the closures of this one run call: it is None after a success or before the
        // first failure, and otherwise holds the state the handler reported last.
        var previousBackoffState = None as Option<BackoffState>
        return timerSignal
            .startWith(0L)
            .switchMap {
                // A success resets the backoff. A failure stores the handler's new state and emits
                // 1000 ms instead.
                // Waits the signalled interval (none at the start), fetches, and hands the
                // configuration to the provider.
                val effect = Observable.timer(it, TimeUnit.MILLISECONDS)
                    .flatMapSingle { configRepository.getSdkConfig(workspaceId) }
                    .doOnNext(configProviderImpl::update)
                    .flatMap {
                        configRepository.storeConfig(workspaceId, it)
                        // The next delay comes from the fetched configuration, so a
                        // pollingIntervalInMinutes of 5 gives 300000 ms.
                        Observable.just(it.pollingIntervalInMinutes.minutes.inWholeMilliseconds)
                    }
                    .doOnNext { previousBackoffState = None }
                    .onErrorResumeNext { throwable: Throwable ->
                        networkErrorHandler.handleError(previousBackoffState, throwable)
                            .handleNetworkError(logger)
                            .handleBackoffState { previousBackoffState = it.some() }
                            .andThen(Observable.just(1.seconds.inWholeMilliseconds))
                    }
                effect
            }
            .doOnNext(timerSignal::onNext) // Each result is fed back in as the next trigger
            .distinctUntilChanged() // Only log when the polling interval changes
            .doOnNext { pollingInterval ->
                try {
                    if (BuildConfig.DEBUG) {
                        logger.log(Debug("Polling SDK config every ${pollingInterval.milliseconds}"))
                    } else {
                        logger.log(Info("Polling SDK config every ${pollingInterval.milliseconds}"))
                    }
                } catch (throwable: Throwable) {
                    // Rethrowing ends the stream with an error, so the Completable fails and
                    // polling stops.
                    logger.log(Error(message = "Fetching config polling interval loop stopped", throwable = throwable))
                    throw throwable
                }
            }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
    }
}
