/*
 * Fetches contextual information for a URL and publishes the cohort lists it carries on three
 * state flows that other code observes. contextualInformation reads the API state for the URL,
 * takes the first configuration value to learn whether segmentation is on, and lets the flag
 * mapper choose one of three outcomes. It either returns the locally mapped state with nothing
 * emitted, maps that state with segmentation, or makes a full API request. For the last two
 * outcomes the cohorts and the Google Ad Manager and AppNexus activations are pushed into the
 * flows before the result is returned, so observers see the values from the latest such call.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationMapper
import com.welredor.android.event.api.model.ContextualInformationRequestMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

internal class ContextualInformationProviderImpl @Inject constructor(
    private val api: ContextualInformationApi,
    private val contextualInformationMapper: ContextualInformationMapper,
    private val requestMapper: ContextualInformationRequestMapper,
    private val configProvider: ConfigProvider,
    private val contextualFlagMapper: ContextualFlagMapper
) : ContextualInformationProvider {

    /**
     * Each flow keeps only its latest list and starts empty; tryEmit on a MutableStateFlow never
     * fails for lack of buffer, and emitting a list equal to the current one does not notify
     * collectors again.
     */
    private val cohortsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val gamCohortsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val appNexusCohortsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    override fun contextualCohorts(): Flow<List<String>> = cohortsFlow

    override fun gamCohorts(): Flow<List<String>> = gamCohortsFlow

    override fun appNexusCohorts(): Flow<List<String>> = appNexusCohortsFlow

    override suspend fun contextualInformation(
        url: String,
        eventProperties: EventProperties?
    ): ContextualInformation {
        val state = api.getState(url) ?: throw IllegalStateException("No contextual state for $url")
        // A missing configuration or contextual section makes segmentationEnabled false, and the
        // flag mapper decides what that combination means.
        val config = configProvider.configurationFlow.firstOrNull()
        val segmentationEnabled = config?.contextual?.segmentationEnabled ?: false

        val information = when (
            contextualFlagMapper.map(
                segmentationEnabled = segmentationEnabled,
                requiresSegmentation = state.requiresSegmentation
            )
        ) {
            // Without segmentation the mapped state is returned as is and nothing is emitted
            ContextualFlagMapper.ContextualFlag.SEGMENTATION_DISABLED ->
                return contextualInformationMapper.map(state, useSegmentation = false)
            ContextualFlagMapper.ContextualFlag.SEGMENTATION_ENABLED ->
                contextualInformationMapper.map(state, useSegmentation = true)
            // Only this branch makes a second network call, built from the URL and event
            // properties; a null answer throws instead of falling back to the local state.
            ContextualFlagMapper.ContextualFlag.REQUIRES_SEGMENTATION ->
                api.getContextualInformation(requestMapper.map(url, eventProperties))
                    ?: throw IllegalStateException("No contextual information for $url")
        }

        // A null cohorts list leaves the previous value in the flow, while an empty list replaces
        // it.
        information.cohorts?.let {
            cohortsFlow.tryEmit(it)
        }

        // activations is a map, so filtering on the key leaves at most one entry and
        // gamCohortsFlow gets at most one emission; with no matching key it keeps its previous
        // list.
        information.activations?.filter { (activation, _) ->
            activation == ACTIVATIONS.GOOGLE_AD_MANAGER.activation
        }?.values?.forEach(gamCohortsFlow::tryEmit)

        information.activations?.filter { (activation, _) ->
            activation == ACTIVATIONS.APPNEXUS.activation
        }?.values?.forEach(appNexusCohortsFlow::tryEmit)

        return information
    }
}
