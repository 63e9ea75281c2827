/*
 * Sends a user's state delta to the sync API and saves the result. On success the full serialized
 * query states are stored as the last sent state, with the time of success as the offset. The
 * server's answer is stored as the user's external state, and the sync duration is tracked as a
 * metric. Failures are retried by the network error handler, and any failure left over reaches the
 * subscriber with neither repository changed.
 */
package com.welredor.android.state

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.state.api.QueryStateApi
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.asScheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject
import javax.inject.Named

/**
 * Posts the delta for this device and user; the states sent are kept as the last sent state and
 * the answer as the external state.
 */
internal class StateSynchroniserImpl @Inject constructor(
    @Named("lastSentStateRepository") private val lastSentState: NamedRepositoryAdapter<PersistedState>,
    @Named("externalStateRepository") private val externalState: NamedRepositoryAdapter<Pair<String, String>>,
    private val deviceIdProvider: DeviceIdProvider,
    private val configProvider: ConfigProvider,
    private val queryStateApi: QueryStateApi,
    private val networkErrorHandler: NetworkErrorHandler,
    private val metricTracker: MetricTracker,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    private val currentTimeMillis: () -> Long,
) : StateSynchroniser {
    override fun synchronise(userId: String, states: QueryStates, delta: String): Single<String> {
        // This is read when synchronise is called, not at subscription. The tracked duration
        // therefore also covers any wait before subscribing, plus every retry and its backoff.
        val start = currentTimeMillis()
        // The delta string is sent as a JSON body. The answer is read to a string before the retry
        // step, so an IOException while reading it is retried like a failed request.
        return queryStateApi.sync(deviceIdProvider.deviceId(), userId, delta.toRequestBody(JSON))
            .map { it.string() }
            .compose(networkErrorHandler.retryWhenConnected())
            .doOnSuccess { merged ->
                lastSentState.store(PersistedState(userId, currentTimeMillis(), states.serialize()))
                // The merged answer is stored together with the user it belongs to, and only after
                // the last sent state has been stored.
                externalState.store(userId to merged)
                // The duration is in milliseconds, passed as a Double.
                metricTracker.track("state_sync_duration", (currentTimeMillis() - start).toDouble())
            }
            .subscribeOn(dispatcher.asScheduler())
    }

    private companion object {
        /**
         * The media type of the delta body.
         */
        val JSON = "application/json".toMediaType()
    }
}
