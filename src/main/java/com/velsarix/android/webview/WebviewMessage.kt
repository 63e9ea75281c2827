/*
 * Serializable message carrying a type, an optional JSON object payload and a required promise
 * identifier.
 */
package com.velsarix.android.webview

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class WebviewMessage(
    val type: String,
    val data: JsonObject? = null,
    val promiseId: String,
)
