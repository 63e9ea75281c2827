/*
 * Builds ContextualInformation from a stored ContextualState, copying activations and contextual
 * data. Cohorts are kept only when useSegmentation is true; otherwise they become an empty list,
 * not null.
 */
package com.welredor.android.event.api.model

import javax.inject.Inject

internal class ContextualInformationMapper @Inject constructor() {
    fun map(contextualState: ContextualState, useSegmentation: Boolean): ContextualInformation {
        return ContextualInformation(
            activations = contextualState.activations,
            contextualData = contextualState.contextualData,
            cohorts = if (useSegmentation) contextualState.cohorts else emptyList()
        )
    }
}
