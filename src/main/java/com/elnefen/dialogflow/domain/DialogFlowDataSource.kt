/*
 * Declares suspending calls that fetch an access token and then send text or named events within a
 * session; each result carries either a Throwable or a value.
 */
package com.elnefen.dialogflow.domain

import com.elnefen.android.hub.Either
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.DialogFlowToken

interface DialogFlowDataSource {

    suspend fun getNewToken(): Either<Throwable, DialogFlowToken>

    /**
     * The caller passes the token string and the session id on every call.
     */
    suspend fun sendText(
        token: String, sessionId: String, text: String
    ): Either<Throwable, DetectIntentResponse>

    suspend fun fireCustomEvent(
        token: String, sessionId: String, eventName: String
    ): Either<Throwable, DetectIntentResponse>
}
