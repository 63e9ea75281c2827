package com.welredor.android.metrics

/**
 * Applies a change to the SDK's running metrics.
 */
interface MetricUpdater {
    fun updateMetrics(func: (SdkMetrics) -> SdkMetrics)
}

/**
 * Counters of the SDK's own work.
 */
data class SdkMetrics(
    val eventsTracked: Int = 0,
    val eventsPublished: Int = 0,
    val errors: Int = 0,
) {
    companion object {
        fun initial(): SdkMetrics = SdkMetrics()
    }
}
