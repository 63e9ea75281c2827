/*
 * Wraps a single QueryResult and implements java.io.Serializable.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class DetectIntentResponse(
    val queryResult: QueryResult
) : Serializable
