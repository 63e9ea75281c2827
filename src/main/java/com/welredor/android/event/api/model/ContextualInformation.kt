/*
 * Carries contextual results, each nullable: activations as string lists keyed by any name,
 * free-form contextual_data, and cohort names.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class ContextualInformation(
    val activations: Map<String, List<String>>?,
    @Json(name = "contextual_data")
    val contextualData: Map<String, Any?>?,
    val cohorts: List<String>?
)
