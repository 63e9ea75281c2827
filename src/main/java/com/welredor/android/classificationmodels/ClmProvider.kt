/*
 * Turns changing query states and user ids into classification model segmentation responses, and
 * exposes them as cohort lists and model activations. A debounce value from configuration drives
 * the pipeline, and each new value restarts it. Cohorts derived from query states are debounced,
 * then combined with the user id into requests. Responses pass through one shared, replayed flow,
 * so both public flows reuse the same upstream work and each begins with an empty value.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.catchAndLogError
import com.welredor.android.network.retryWhenConnectedFlow
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    val clmSegmentationApi: ClmSegmentationApi,
    queryStatesObservable: Observable<QueryStates>,
    networkErrorHandler: NetworkErrorHandler,
    coroutineScope: CoroutineScope
) : ClmCohortsProvider, ClmActivationsProvider {

    /**
     * Only the debounce setting is read from configuration, and distinctUntilChanged keeps other
     * configuration changes from restarting the request pipeline. WhileSubscribed stops the
     * upstream once no collector remains, and replay = 1 hands the latest response to late
     * collectors.
     */
    private val sharedResponses: SharedFlow<ClmSegmentationResponse> = configProvider
        .configurationFlow
        .map { it.classificationModels.debounceMs }
        .distinctUntilChanged()
        .transformLatest<Long, ClmSegmentationResponse> { debounceTimeMillis -> // cancel previous query when configuration changes
            with(networkErrorHandler) {
                // Filtering duplicates before the debounce means repeated identical cohort sets
                // are dropped and do not reset the debounce window.
                val cohortStates = queryStatesObservable
                    .asFlow()
                    .map { it.cohorts() } // map to cohorts
                    .distinctUntilChanged() // then check distinct
                    .debounce(debounceTimeMillis) // then apply debounce

                // combine emits only after both flows have produced a value, then again on each
                // change of either, always pairing the newest cohorts with the newest user id.
                val requests = combine(
                    flow = cohortStates,
                    flow2 = userIdProvider.asFlow().distinctUntilChanged(),
                    transform = { latestSelectedQueryStates, latestUserId ->
                        Pair(latestSelectedQueryStates, latestUserId)
                    }
                )

                // maps each request to a segmentation response, retried once connected
                emitAll(
                    retryWhenConnectedFlow(
                        ClmProviderClmResponseLambdaLambdaInlinedMapClosure4x3x2(requests, this@ClmProvider)
                    ).catchAndLogError { "Error fetching classification model segmentation" }
                )
            }
        }.shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    /**
     * Emits an activation value with two empty lists first, so collectors get a value before any
     * response arrives.
     */
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> =
        sharedResponses
            .map { it.toClmActivations() }
            .onStart { emit(ClassificationModelActivations(emptyList(), emptyList())) }

    /**
     * Starts with an empty list so collectors see no cohorts until a response arrives; after that,
     * each shared response supplies its cohorts field.
     */
    override fun classificationModelCohorts(): Flow<List<String>> =
        sharedResponses
            .map { it.cohorts }
            .onStart { emit(emptyList()) }
}
