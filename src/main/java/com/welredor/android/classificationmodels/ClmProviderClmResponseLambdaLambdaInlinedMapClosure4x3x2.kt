/*
 * Turns a flow of cohort lists paired with segment ids into a flow of segmentation responses by
 * collecting the source through a SegmentationCollector that calls the provider's API.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClmProviderClmResponseLambdaLambdaInlinedMapClosure4x3x2(
    private val source: Flow<Pair<List<String>, String?>>,
    private val provider: ClmProvider
) : Flow<ClmSegmentationResponse> {

    override suspend fun collect(collector: FlowCollector<ClmSegmentationResponse>) {
        // Nothing runs until collected, and each collection re-collects the source.
        source.collect(SegmentationCollector(collector, provider))
    }
}
