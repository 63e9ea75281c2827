/*
 * Declares a session-level client whose text and event calls take no token or session id, so the
 * implementation keeps them after initializeSession.
 */
package com.elnefen.dialogflow.domain

import com.elnefen.android.hub.Either
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.DialogFlowSessionInfo

interface DialogFlowSessionManager {

    suspend fun initializeSession(): Either<Throwable, DialogFlowSessionInfo>

    suspend fun sendText(text: String): Either<Throwable, DetectIntentResponse>

    suspend fun fireCustomEvent(eventName: String): Either<Throwable, DetectIntentResponse>

    /**
     * Plain, non-suspending check with no failure value.
     */
    fun isCurrentSessionValid(): Boolean
}
