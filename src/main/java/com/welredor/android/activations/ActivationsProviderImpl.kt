/*
 * Produces a live map of activation segments per key by combining six flows. The flows are
 * query-state cohorts, classification-model cohorts, configured reactions, classification-model
 * activations, and the GAM and AppNexus contextual cohort lists. Once every source has emitted,
 * each new emission re-runs the mapper over the latest values. Non-empty contextual lists are then
 * added under keys ending in _contextual.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationModelActivations
import com.welredor.android.classificationmodels.ClmActivationsProvider
import com.welredor.android.classificationmodels.ClmCohortsProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.Reaction
import com.welredor.android.engine.model.cohorts
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClmCohortsProvider,
    private val clmActivationsProvider: ClmActivationsProvider,
    private val queryStatesObservable: Observable<QueryStates>,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val activationSegmentsMapper: ActivationSegmentsMapper
) : ActivationsProvider {

    /**
     * The vararg combine passes untyped values, so each one is cast back to its type. These casts
     * only hold while the flows stay in this order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun activations(): Flow<Map<String, List<String>>> =
        combine(
            queryStatesObservable.asFlow().map { it.cohorts() },
            clmCohortsProvider.classificationModelCohorts(),
            configProvider.configuration.asFlow().map { it.reactions },
            clmActivationsProvider.classificationModelActivations(),
            contextualInformationProvider.gamCohorts(),
            contextualInformationProvider.appNexusCohorts()
        ) { values ->
            // Values arrive in the same order as the flows above
            val cohorts = values[0] as List<String>
            val clmCohorts = values[1] as List<String>
            val reactions = values[2] as Map<String, Reaction>
            val clmActivations = values[3] as ClassificationModelActivations
            val gamCohorts = values[4] as List<String>
            val appNexusCohorts = values[5] as List<String>

            val activationSegments = activationSegmentsMapper.map(reactions, clmCohorts, clmActivations, cohorts)

            // A contextual key is added only when its list is non-empty, so an empty list leaves
            // no entry rather than an empty one.
            val contextualSegments: Map<String, List<String>> = buildMap {
                if (gamCohorts.isNotEmpty()) {
                    put("${GAM_ACTIVATIONS_KEY}_contextual", gamCohorts)
                }
                if (appNexusCohorts.isNotEmpty()) {
                    put("${XANDR_ACTIVATIONS_KEY}_contextual", appNexusCohorts)
                }
            }

            // On equal keys, map plus keeps the right-hand value. A reaction key named like a
            // contextual key would therefore be replaced by the contextual list.
            activationSegments + contextualSegments
        }
}
