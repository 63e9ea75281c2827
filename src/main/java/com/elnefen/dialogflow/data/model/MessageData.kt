/*
 * Models each kind of fulfillment message as one subclass of a sealed, Serializable base, so a
 * when over MessageData can cover every case without an else branch. Most fields are nullable, so
 * consumers must handle missing text or responses.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

sealed class MessageData: Serializable {

    data class Text(
        val text: List<String>
    ): MessageData()

    data class HtmlText(
        val text: String
    ): MessageData()

    data class QuestionAnswer(
        val text: String?,
        val answers: List<Answer>?
    ): MessageData() {
        /**
         * Answer is made Serializable on its own because it sits inside a list and does not extend
         * MessageData.
         */
        data class Answer(
            val text: String?,
            val response: String?
        ): Serializable
    }

    data class OSLocationPermission(
        val grantedResponse: String?,
        val deniedResponse: String?
    ): MessageData()

    data class EmailEntry(
        val grantedResponse: String?,
        val deniedResponse: String?
    ): MessageData()

    data class LocationQuestionAnswer(
        val text: String?,
        val responses: LocationResponseOptionsSetData?
    ): MessageData()

    data class AlertsObject(
        val responses: ResponseOptionsSetData?
    ): MessageData()

    data class WxAlertsObject(
        val options: List<OptionData>?,
        val responses: WxResponseOptionsSetData?
    ): MessageData()

    data class EndConversation(
        val text: String?
    ): MessageData()
}
