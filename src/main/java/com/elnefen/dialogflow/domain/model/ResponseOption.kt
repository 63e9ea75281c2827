/*
 * Holds a text and per-key response strings; a lookup on a missing key returns null.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class ResponseOption(
    val text: String,
    val dfResponseForEachApiLevel: Map<String, String> // Map of <APILevel, response>
) : Serializable
