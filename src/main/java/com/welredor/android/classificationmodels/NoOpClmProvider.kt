/*
 * Supplies cohorts and activations as flows that finish at once without emitting, so collectors
 * see an empty stream.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class NoOpClmProvider @Inject constructor() :
    ClmCohortsProvider,
    ClmActivationsProvider {

    override fun classificationModelActivations(): Flow<ClassificationModelActivations> = flow { }
    override fun classificationModelCohorts(): Flow<List<String>> = flow { }
}
