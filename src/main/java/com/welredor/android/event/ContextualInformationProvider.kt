/*
 * Declares flows of cohort lists and a suspend lookup of contextual information for a URL with
 * optional event properties.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.ContextualInformation
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.rxSingle

internal interface ContextualInformationProvider {
    fun gamCohorts(): Flow<List<String>>
    fun appNexusCohorts(): Flow<List<String>>
    fun contextualCohorts(): Flow<List<String>>
    suspend fun contextualInformation(url: String, eventProperties: EventProperties?): ContextualInformation
    /**
     * rxSingle runs the suspend call on each subscription and emits its result or its exception as
     * a Single.
     */
    fun contextualInformationSingle(
        url: String,
        eventProperties: EventProperties?
    ): Single<ContextualInformation> = rxSingle { contextualInformation(url, eventProperties) }
}
