/*
 * Wraps the fulfillment messages list, which may be null and not just empty.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class QueryResultData(
    val fulfillmentMessages: List<MessageData>?
): Serializable
