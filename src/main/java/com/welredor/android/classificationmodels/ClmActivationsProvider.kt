/*
 * Declares a source that emits ClassificationModelActivations values as a Flow.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow

interface ClmActivationsProvider {
    fun classificationModelActivations(): Flow<ClassificationModelActivations>
}
