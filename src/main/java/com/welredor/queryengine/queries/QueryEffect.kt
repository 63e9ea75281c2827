/*
 * Exposes the context that queries read and write: a clock, the current session and view, segment
 * and lookalike-model maps, and a segment activation callback.
 */
package com.welredor.queryengine.queries

interface QueryEffect {
    fun currentTime(): Long
    var currentSession: String?
    var currentView: String?
    var segments: Map<String, Map<String, Boolean>>
    var segmentsArray: Map<String, List<String>>
    var lookalikeModels: Map<String, Map<String, Map<String, Double>>>
    var setSegmentActivation: (segmentName: String, provider: String, value: String) -> Unit

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createDefault(
            currentTimeFunction: () -> Long
        ): QueryEffect {
            // The default effect starts with no session, no view, empty maps and a no-op
            // activation callback.
            return DefaultQueryEffect(
                currentTimeFunction
            )
        }
    }
}
