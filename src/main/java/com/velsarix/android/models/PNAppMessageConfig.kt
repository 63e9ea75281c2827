/*
 * Serializable holder for an optional list of script strings, null when the field is missing.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

@Serializable
data class PNAppMessageConfig(
    val scripts: List<String>? = null
)
