/*
 * Wraps an ordered list of Message kinds, each serializable along with the wrapper.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class QueryResult(
    val fulfillmentMessages: List<Message>
) : Serializable
