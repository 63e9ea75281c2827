package com.welredor.android.engine.model

import com.squareup.moshi.JsonClass

/**
 * Lookalike models of the workspace: each model's id and its weights.
 */
@JsonClass(generateAdapter = false)
data class LookalikeData(
    val models: List<Model> = emptyList(),
) {
    @JsonClass(generateAdapter = false)
    data class Model(
        val id: String,
        val weights: Map<String, Any> = emptyMap(),
    )
}
