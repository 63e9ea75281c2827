/*
 * Serializable request body wrapping one query input for detect-intent calls.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class DetectIntentRequestBody(
    val queryInput: QueryInput
) : Serializable
