/*
 * Serializable placement holding a numeric ID and optional ad JSON, null when omitted.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CorePlacement(
    val placementID: Int,
    val ad: JsonObject? = null
)
