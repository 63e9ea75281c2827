/*
 * Serves the stored lookalike data, or an empty LookalikeData when none is stored. fetch asks the
 * API again for each session id emitted and stores every result. switchMapSingle drops a request
 * still in flight when a newer session id arrives. An error reaching the end completes instead, so
 * it does not fail the merged tasks that run it.
 */
package com.welredor.android.lookalike

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.lookalike.api.LookalikeDataApi
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.logError
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named

/**
 * The value injected under the name workspaceId is kept as apiKey and passed as the path's
 * workspaceId.
 */
internal class LookalikeDataProviderImpl @Inject constructor(
    @Named("workspaceId") private val apiKey: String,
    private val api: LookalikeDataApi,
    private val sessionIdProvider: SessionIdProvider,
    @Named("lookalikeDataRepository") private val repositoryAdapter: NamedRepositoryAdapter<LookalikeData>,
    @Named("default") private val errorHandler: NetworkErrorHandler,
) : LookalikeDataProvider {
    override fun lookalikeData(): LookalikeData = repositoryAdapter.get() ?: LookalikeData()

    /** Fetched again at the start of each session. */
    override fun fetch(): Completable = sessionIdProvider.sessionIdObservable()
        .switchMapSingle { api.getLookalikeData(apiKey).compose(errorHandler.logError<LookalikeData> { "fetching lookalike data" }) }
        .doOnNext { repositoryAdapter.store(it) }
        .ignoreElements()
        .onErrorComplete()
}
