/*
 * Serializable raw detect-intent response holding a single non-null query result.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class DetectIntentResponseData(
    val queryResult: QueryResultData
) : Serializable
