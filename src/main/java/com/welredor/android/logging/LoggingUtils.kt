/*
 * Formats one log message naming the cohort kind, activation target and appended segments, passed
 * to the logger as a lambda.
 */
package com.welredor.android.logging

internal fun logAppendedSegments(
    logger: Logger,
    segments: List<String>,
    cohortType: CohortType,
    activationType: ActivationType,
) {
    logger.i { "Appended ${cohortType.cohortName} to ${activationType.activationName}: $segments" }
}
