/*
 * Kinds of cohort appended to an activation, each named for log messages.
 */
package com.welredor.android.logging

enum class CohortType(val cohortName: String) {
    REACTION_SEGMENTS(cohortName = "reaction segments"),
    CONTEXTUAL_COHORTS(cohortName = "contextual cohorts"),
}
