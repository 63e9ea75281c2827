/*
 * Defines a closed set of immutable conversation message kinds, so a `when` over Message can
 * handle every case without an else branch. Each kind is Serializable through its parent.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

sealed class Message: Serializable {
    data class OSLocationPermission(
        val grantedResponse: String,
        val deniedResponse: String
    ): Message()

    data class EmailEntry(
        val grantedResponse: String,
        val deniedResponse: String
    ): Message()

    data class AlertsObject(
        val responses: ResponseOptionsSet
    ): Message()

    data class WxAlertsObject(
        val options: List<Option>,
        val responses: WxResponseOptionsSet
    ): Message()

    data class LocationQuestionAnswer(
        val text: String,
        val responses: WxResponseOptionsSet
    ): Message()

    data class QuestionAnswer(
        val text: String,
        val answers: List<Answer>
    ): Message() {
        /**
         * Answer is not a Message subtype, so it implements Serializable itself. Without it,
         * serializing a QuestionAnswer would fail on its answers list.
         */
        data class Answer(
            val text: String,
            val response: String
        ): Serializable
    }

    data class EndConversation(
        val text: String
    ): Message()

    data class Text(
        val text: List<String>
    ): Message()
}
