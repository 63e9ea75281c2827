package com.welredor.android.metrics

/**
 * Records a measurement of the SDK's own work (counts, durations).
 */
interface MetricTracker {
    fun track(name: String, value: Double, dimensions: Map<String, Any> = emptyMap())
}
