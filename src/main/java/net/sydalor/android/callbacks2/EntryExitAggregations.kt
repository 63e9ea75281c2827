/*
 * Holds four sets recording segment and cohort entries and exits.
 */
package net.sydalor.android.callbacks2

data class EntryExitAggregations(
    val segmentEntries: Set<Int>,
    val segmentExits: Set<Int>,
    val cohortEntries: Set<String>,
    val cohortExits: Set<String>
)
