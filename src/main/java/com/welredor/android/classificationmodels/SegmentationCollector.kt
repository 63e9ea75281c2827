/*
 * Sends one segmentation request through the provider's API for each cohort list and segment id
 * pair, then passes the response downstream, so each upstream value yields one response.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SegmentationCollector(
    private val collector: FlowCollector<ClmSegmentationResponse>,
    private val provider: ClmProvider
) : FlowCollector<Pair<List<String>, String?>> {

    override suspend fun emit(value: Pair<List<String>, String?>) {
        // A null segment id throws before any request is sent; for cohorts ["12", "ab", "7"] the
        // request carries [12, 7].
        val (cohorts, segmentId) = value

        // Cohort ids that are not numeric are left out of the request
        val response = provider.clmSegmentationApi.getClassificationModelSegments(
            ClmSegmentationRequest(
                segmentId!!,
                cohorts.mapNotNull(String::toIntOrNull)
            )
        )

        // Reached only after the call returns; a failed call propagates and emits nothing.
        collector.emit(response)
    }
}
