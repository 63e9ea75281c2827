/*
 * Runs each update function on SdkMetrics.initial(); the class keeps no state between calls.
 */
package com.welredor.android.metrics

import javax.inject.Inject

internal class DefaultMetricUpdater @Inject constructor() :
    MetricUpdater {

    override fun updateMetrics(func: (SdkMetrics) -> SdkMetrics) {
        val start = SdkMetrics.initial()
        val updatedMetrics = func(start)
    }
}
