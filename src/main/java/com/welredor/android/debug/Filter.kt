/*
 * Pairs each filter choice with a display label and a predicate that picks which recorded
 * DebugAction subtypes it keeps.
 */
package com.welredor.android.debug

enum class Filter(val text: String) {
    ALL("All"),
    EVENTS("Events"),
    IDENTITY("Identities"),
    TARGETING("Impressions"),
    COHORTS("Cohorts");

    /**
     * The getter builds a new lambda on each access; ALL accepts everything.
     */
    val instanceFilter: (DebugAction) -> Boolean get() = when (this) {
        ALL -> { _ -> true }
        EVENTS -> { action -> action is EventTracked || action is EventPublished }
        IDENTITY -> { action -> action is Identification || action is IdentityPublished }
        TARGETING -> { action -> action is AdRequest }
        COHORTS -> { action -> action is CohortUpdate }
    }
}
