/*
 * Turns a detect-intent response into its domain form by passing each fulfillment message through
 * MessageMapper and keeping only the non-null results, so one malformed message is dropped instead
 * of failing the whole response.
 */
package com.elnefen.dialogflow.data.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.dialogflow.data.model.DetectIntentResponseData
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.QueryResult

internal class DetectIntentResponseMapper(
    private val messageMapper: MessageMapper
) {
    fun mapToDomain(data: DetectIntentResponseData): DetectIntentResponse =
        DetectIntentResponse(
            queryResult = QueryResult(
                fulfillmentMessages = data.queryResult.fulfillmentMessages.makeSafe()
                    .mapNotNull { messageMapper.mapToDomain(it) }
            )
        )
}
