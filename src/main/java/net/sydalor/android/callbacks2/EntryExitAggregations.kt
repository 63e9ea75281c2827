package net.sydalor.android.callbacks2

/**
 * Sets collapse repeated entries; segments are keyed by Int, cohorts by String.
 */
data class EntryExitAggregations(
    val segmentEntry: Set<Int>,
    val segmentExit: Set<Int>,
    val cohortEntry: Set<String>,
    val cohortExit: Set<String>
)
