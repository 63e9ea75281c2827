/*
 * Pairs token data with a session id; initializeSession returns this value.
 */
package com.elnefen.dialogflow.domain.model

data class DialogFlowSessionInfo(
    val tokenData: DialogFlowToken,
    val sessionId: String,
)
