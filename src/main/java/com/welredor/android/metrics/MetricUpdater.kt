package com.welredor.android.metrics

/**
 * Applies a change to the SDK's running metrics.
 */
interface MetricUpdater {
    fun updateMetrics(func: (SdkMetrics) -> SdkMetrics)
}
