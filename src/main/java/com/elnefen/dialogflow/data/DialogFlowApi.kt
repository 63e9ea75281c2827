/*
 * Retrofit interface for the agent service. One call fetches an access token from a full URL
 * supplied at call time. The other posts a query to a session's detectIntent endpoint with that
 * token as a bearer header. Both return raw Retrofit Responses, so checking the status is left to
 * callers.
 */
package com.elnefen.dialogflow.data

import com.elnefen.dialogflow.data.model.DetectIntentRequestBody
import com.elnefen.dialogflow.data.model.DetectIntentResponseData
import com.elnefen.dialogflow.data.model.DialogFlowTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DialogFlowApi {
    @POST
    @Headers("Content-Type: application/json", "User-Agent: Native-Token-HTVAPPS/1.0")
    suspend fun getNewToken(@Url tokenFunctionUrl: String): Response<DialogFlowTokenResponse>

    @POST("projects/{projectId}/agent/sessions/{sessionId}:detectIntent")
    @Headers("Content-Type: application/json")
    suspend fun detectIntent(
            @Header("Authorization") authorization: String, // "Bearer <token>"
            @Path("projectId") projectId: String,
            @Path("sessionId") sessionId: String,
            @Body body : DetectIntentRequestBody
    ): Response<DetectIntentResponseData>

}
