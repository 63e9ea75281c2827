/*
 * Keeps a sync script current by fetching it for the workspace, persisting it and handing it to
 * the script provider. The script starts as the persisted copy. The stream built by run begins
 * with one fetch. When the configuration has a sync endpoint, the engine's script requests then
 * trigger refetches; when it has none, the cached script is replayed instead. Each non-empty
 * script the stream emits is stored and passed to setScript.
 */
package com.welredor.android.engine

import arrow.core.Option
import arrow.core.toOption
import com.welredor.android.common.ContinuousTask
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.logError
import arrow.core.getOrElse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class FetchingScriptProvider @Inject constructor(
    val scriptProvider: ScriptProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    @Named("lazySyncScriptRepository") private val repository: NamedRepositoryAdapter<String>,
    private val configProvider: ConfigProvider,
    @Named("lazyNetworkErrorHandler") private val networkErrorHandler: NetworkErrorHandler,
    private val endpoint: (String) -> Single<String>
) : ContinuousTask {

    // initialise cached script eagerly from persistence store
    private var cachedScript: Option<String> = repository.get().toOption().map { it.trim() }

    /**
     * Trims the endpoint's response, and only a non-empty script replaces cachedScript, so an
     * empty response leaves the last good value in place.
     */
    private fun fetchScript(): Single<String> {
        return endpoint(workspaceId)
            .map { script ->
                script.trim()
            }
            .compose(networkErrorHandler.logError {
                "fetching sync script"
            })
            .doOnSuccess { script ->
                if (script.isNotEmpty()) {
                    cachedScript = script.toOption()
                }
            }
    }

    override fun run(): Completable {
        // A failed first fetch is logged and turned into an empty stream, so the concatenated
        // stream still moves on to determineFetch.
        val initialSync = fetchScript()
            .toMaybe()
            .onErrorResumeNext { throwable: Throwable ->
                Timber.w(throwable, "Unable to fetch initial script")
                Maybe.empty<String>()
            }.toObservable()

        // A new configuration drops the previous branch, and a new script request cancels a fetch
        // still in flight. Fetch errors are swallowed for each request, but errors from the
        // configuration or request streams are not caught here. Without an endpoint, cachedScript
        // is read at switch time, so it includes anything the initial fetch cached.
        val determineFetch =
            configProvider.configuration
                .map { config -> config.syncEndpoint != null }
                .switchMap { syncEndpointEnabled ->
                    when {
                        syncEndpointEnabled -> {
                            scriptProvider.getEngine()
                                .scriptRequests()
                                .switchMap {
                                    fetchScript()
                                        .toMaybe()
                                        .onErrorResumeNext { throwable: Throwable ->
                                            Timber.w(throwable, "Unable to refetch script")
                                            Maybe.empty<String>()
                                        }.toObservable()
                                }
                        }
                        else -> cachedScript.fold({ Maybe.empty<String>() }, { Maybe.just(it) }).toObservable()
                    }
                }

        // determineFetch is subscribed only after initialSync completes. For example, if the
        // initial fetch returns abc and no sync endpoint is set, the cached abc is emitted again
        // and distinctUntilChanged drops it, so it is stored once.
        return Observable.concatArray(initialSync, determineFetch)
            .subscribeOn(Schedulers.io())
            // filter out duplicates
            .distinctUntilChanged()
            .doOnNext { script ->
                Timber.i("Updating cached script with length: ${script.length}")
                if (script.isNotEmpty()) {
                    repository.store(script)
                    scriptProvider.setScript(script)
                }
            }
            // No more events are emitted as they are captured above
            .ignoreElements()
    }
}
