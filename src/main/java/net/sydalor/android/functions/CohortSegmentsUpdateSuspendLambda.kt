package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

/**
 * Stores the given cohorts, and the numeric ones among them as segments.
 */
class CohortSegmentsUpdateSuspendLambda(
    private val sdk: Sdk
) : suspend (List<String>) -> Unit {

    override suspend fun invoke(cohorts: List<String>) {
        val syntax = sdk.a()
        // Cohorts that do not parse as integers are dropped from segments but still stored as
        // cohorts below.
        syntax.setSegments(cohorts.mapNotNull { it.toIntOrNull() })
        sdk.a().setCohorts(cohorts)
    }
}
