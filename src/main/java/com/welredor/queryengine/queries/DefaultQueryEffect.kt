/*
 * Holds the clock as an injected function and the other context fields as mutable values that
 * start empty or null.
 */
package com.welredor.queryengine.queries

internal class DefaultQueryEffect(
    private val currentTimeFunction: () -> Long
) : QueryEffect {
    override fun currentTime(): Long {
        return currentTimeFunction.invoke()
    }

    override var currentSession: String? = null
    override var currentView: String? = null
    override var segments: Map<String, Map<String, Boolean>> = emptyMap()
    override var segmentsArray: Map<String, List<String>> = emptyMap()
    override var lookalikeModels: Map<String, Map<String, Map<String, Double>>> = emptyMap()
    /**
     * Defaults to a callback that ignores its arguments, so segment activation has no effect until
     * a caller assigns one.
     */
    override var setSegmentActivation: (segmentName: String, provider: String, value: String) -> Unit = { _, _, _ -> }
}
