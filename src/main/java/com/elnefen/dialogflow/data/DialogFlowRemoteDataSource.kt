/*
 * Implements the domain data source by calling DialogFlowApi and turning raw responses into domain
 * types through the two mappers, with results returned as Either whose Left holds a Throwable.
 * Callers obtain a token through getNewToken and pass it, with a session ID, to fireCustomEvent or
 * sendText. Both build a QueryInput and go through sendDetectIntent, which adds the bearer header
 * and the project ID from config.
 */
package com.elnefen.dialogflow.data

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.getError
import com.elnefen.android.hub.mapCatching
import com.elnefen.dialogflow.data.mappers.DetectIntentResponseMapper
import com.elnefen.dialogflow.data.mappers.TokenMapper
import com.elnefen.dialogflow.data.model.DetectIntentRequestBody
import com.elnefen.dialogflow.data.model.EventInput
import com.elnefen.dialogflow.data.model.QueryInput
import com.elnefen.dialogflow.data.model.TextInput
import com.elnefen.dialogflow.domain.DialogFlowDataSource
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.DialogFlowToken
import com.torneren.android.app.data.network.safeApiCall
import java.util.Locale

internal class DialogFlowRemoteDataSource(
        private val dialogFlowApi: DialogFlowApi,
        private val detectIntentResponseMapper: DetectIntentResponseMapper,
        private val tokenMapper: TokenMapper,
        private val config: DialogFlowServerConfig,
) : DialogFlowDataSource {

    override suspend fun getNewToken(): Either<Throwable, DialogFlowToken> {
        // The token URL comes from config rather than the Retrofit base URL, which is what the
        // @Url parameter allows.
        val result = safeApiCall { dialogFlowApi.getNewToken(config.tokenCloudFunctionUrl) }
                .mapCatching { tokenMapper.mapToDomain(it) }
        // A failure is only logged here, and the same Left is returned so the caller decides how
        // to recover.
        if (result is Either.Left) {
            println("$LOG_TAG E: Got error trying to get token.")
            result.getError()?.printStackTrace()
        }
        return result
    }

    override suspend fun fireCustomEvent(
            token: String,
            sessionId: String,
            eventName: String
    ): Either<Throwable, DetectIntentResponse> {
        // Event parameters carry the station identity. The name is uppercased with Locale.US so
        // the device locale's case rules cannot alter it, e.g. "kxyz" becomes "KXYZ".
        val params = mapOf(
                "stationName" to config.stationName.uppercase(Locale.US),
                "stationZIP" to config.stationZip
        )
        val eventInput = EventInput(
                name = eventName,
                parameters = params,
                languageCode = "en",
        )
        return sendDetectIntent(token, sessionId, QueryInput(event = eventInput))
    }

    override suspend fun sendText(
            token: String,
            sessionId: String,
            text: String
    ): Either<Throwable, DetectIntentResponse> {
        val textInput = TextInput(text, "en")
        // Only the text field of QueryInput is set here, while fireCustomEvent sets only event, so
        // each request carries one kind of input.
        return sendDetectIntent(token, sessionId, QueryInput(text = textInput))
    }

    private suspend fun sendDetectIntent(
            token: String,
            sessionId: String,
            queryInput: QueryInput
    ): Either<Throwable, DetectIntentResponse> {
        val requestBody = DetectIntentRequestBody(
                queryInput = queryInput
        )
        return safeApiCall {
                    dialogFlowApi.detectIntent(
                            authorization = "Bearer $token",
                            projectId = config.projectId,
                            sessionId = sessionId,
                            body = requestBody
                    )
                }
                .mapCatching {
                    detectIntentResponseMapper.mapToDomain(it)
                }
    }
}
