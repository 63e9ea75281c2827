package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

class ReactionsUpdater(private val sdk: Sdk) {

    suspend fun update(activations: Map<String, List<String>>) {
        // Cohort ids that are not numeric are left out of the reactions
        val parsed =
            activations.mapValues { it.value.mapNotNull { cohortId -> cohortId.toIntOrNull() } }
        // Reactions get only the numeric ids, e.g. ["12","ab","7"] becomes [12, 7], while
        // activations keep the raw strings.
        sdk.a().setReactions(parsed)
        sdk.a().setActivations(activations)
    }
}
