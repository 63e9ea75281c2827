/*
 * Filters each configured reaction's segment IDs down to the cohorts the user currently holds,
 * first merging in classification-model activations for the GAM and Xandr keys.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationModelActivations
import com.welredor.android.config.api.model.Reaction
import javax.inject.Inject

const val GAM_ACTIVATIONS_KEY = "dfp"
const val XANDR_ACTIVATIONS_KEY = "appnexus_adserver"

internal class ActivationSegmentsMapper @Inject constructor() {

    internal fun map(
        cActivations: Map<String, Reaction>,
        clmCohorts: List<String>,
        clmActivations: ClassificationModelActivations,
        cohorts: List<String>
    ): Map<String, List<String>> {
        return cActivations
            .mapValues { activation ->
                activation.value.segments.map { it.toString() }
            }
            .mapValues { (key, segments) ->
                val allCohorts = (cohorts + clmCohorts).toSet()

                // Only segments that also appear in cohorts or clmCohorts survive, with duplicates
                // removed. For example, segments [1, 2] with cohorts ["2", "3"] give ["2"]. Other
                // keys get no classification-model additions.
                when (key) {
                    GAM_ACTIVATIONS_KEY -> (segments + clmActivations.gamActivations)
                        .intersect(allCohorts)
                        .toList()
                    XANDR_ACTIVATIONS_KEY -> (segments + clmActivations.xandrActivations)
                        .intersect(allCohorts)
                        .toList()
                    else -> segments.intersect(allCohorts).toList()
                }
            }
    }
}
