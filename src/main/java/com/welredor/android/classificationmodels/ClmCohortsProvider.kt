/*
 * Declares a source that emits lists of cohort strings through a Flow.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow

interface ClmCohortsProvider {
    fun classificationModelCohorts(): Flow<List<String>>
}
