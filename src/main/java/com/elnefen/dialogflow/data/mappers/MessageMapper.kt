/*
 * Converts each kind of raw chat message into its domain message, with mapToDomain choosing a
 * private helper by subtype. The helpers throw IllegalStateException when a required field is null
 * or empty, and optional text falls back to an empty string. mapToDomain catches any exception,
 * prints it and returns null, so a malformed message becomes null. The two URLs given at
 * construction fill placeholders in HTML text.
 */
package com.elnefen.dialogflow.data.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.dialogflow.data.model.MessageData
import com.elnefen.dialogflow.data.model.MessageData.AlertsObject
import com.elnefen.dialogflow.data.model.MessageData.EmailEntry
import com.elnefen.dialogflow.data.model.MessageData.EndConversation
import com.elnefen.dialogflow.data.model.MessageData.HtmlText
import com.elnefen.dialogflow.data.model.MessageData.LocationQuestionAnswer
import com.elnefen.dialogflow.data.model.MessageData.OSLocationPermission
import com.elnefen.dialogflow.data.model.MessageData.QuestionAnswer
import com.elnefen.dialogflow.data.model.MessageData.Text
import com.elnefen.dialogflow.data.model.MessageData.WxAlertsObject
import com.elnefen.dialogflow.data.model.ResponseOptionData
import com.elnefen.dialogflow.data.model.ResponseOptionWithLocPermissionStateData
import com.elnefen.dialogflow.domain.model.Message
import com.elnefen.dialogflow.domain.model.Option
import com.elnefen.dialogflow.domain.model.ResponseOption
import com.elnefen.dialogflow.domain.model.ResponseOptionWithLocPermissionState
import com.elnefen.dialogflow.domain.model.ResponseOptionsSet
import com.elnefen.dialogflow.domain.model.WxResponseOptionsSet

internal class MessageMapper(
    private val connectPrivacyUrl: String,
    private val connectTermsUrl: String
) {

    /**
     * The when has no else branch, so each MessageData subtype needs its own branch here;
     * QuestionAnswer resolves to the mapEmailEntry overload that takes a QuestionAnswer.
     */
    @Suppress("LongMethod")
    fun mapToDomain(data: MessageData): Message? = try {
        when (data) {
            is Text -> Message.Text(data.text)
            is HtmlText -> mapHtmlText(data)
            is AlertsObject -> mapAlertsObject(data)
            is QuestionAnswer -> mapEmailEntry(data)
            is WxAlertsObject -> mapWxAlertsObject(data)
            is LocationQuestionAnswer -> mapLocationQuestionAnswer(data)
            is EmailEntry -> mapEmailEntry(data)
            is OSLocationPermission -> mapOSLocationPermission(data)
            is EndConversation -> mapEndConversation(data)
        }
    } catch (e: Exception) {
        // Every exception from a helper ends here, including the deliberate IllegalStateExceptions
        // for missing fields, and the message is then returned as null.
        e.printStackTrace()
        null
    }

    /**
     * Each placeholder is replaced wherever it occurs, so "%privacyurl% and %privacyurl%" gets the
     * privacy URL twice; the result is wrapped in a one-item list.
     */
    private fun mapHtmlText(data: HtmlText) =
        Message.Text(
            text = data.text
                .replace("%privacyurl%", connectPrivacyUrl)
                .replace("%termsurl%", connectTermsUrl)
                .let { listOf(it) }
        )

    // Empty text or an empty android map counts as missing and fails the mapping.
    private fun mapResponseOption(data: ResponseOptionData?) = ResponseOption(
        text = data?.text?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException(),
        dfResponseForEachApiLevel = data?.android?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException()
    )

    /**
     * A null responses object reaches mapResponseOption as null and throws, so both subscribe
     * outcomes must be present and complete.
     */
    private fun mapAlertsObject(data: AlertsObject) =
        data.responses.let {
            Message.AlertsObject(
                ResponseOptionsSet(
                    didSubscribe = mapResponseOption(it?.didSubscribe),
                    noSubscribe = mapResponseOption(it?.noSubscribe)
                )
            )
        }

    /**
     * A missing closing text becomes an empty string rather than failing.
     */
    private fun mapEndConversation(data: EndConversation): Message.EndConversation =
        Message.EndConversation(data.text.orEmpty())

    /**
     * The subscribe outcome needs the stricter per-permission option, while the decline outcome
     * uses the plain option; any option missing its text or type fails the whole message.
     */
    private fun mapWxAlertsObject(data: WxAlertsObject) =
        data.responses.let {
            Message.WxAlertsObject(
                responses = WxResponseOptionsSet(
                    didSubscribe = mapWxResponseOption(it?.wxDidSubscribe),
                    noSubscribe = mapResponseOption(it?.wxNoSubscribe),
                ),
                options = data.options.makeSafe().map { option ->
                    Option(
                        text = option.text ?: throw IllegalStateException(),
                        type = option.type ?: throw IllegalStateException()
                    )
                }
            )
        }

    /**
     * Fails on a null option, a null android object, empty text, or any of the three permission
     * maps being null or empty; for example, an option with text and filled authorized and denied
     * maps but an empty notDetermined map throws.
     */
    private fun mapWxResponseOption(data: ResponseOptionWithLocPermissionStateData?): ResponseOptionWithLocPermissionState =
        when (data) {
            null -> throw IllegalStateException()
            else -> data.android?.let {
                ResponseOptionWithLocPermissionState(
                    text = data.text?.takeIf { text -> text.isNotEmpty() } ?: throw IllegalStateException(),
                    dfResponseMapsForPermissionStates = ResponseOptionWithLocPermissionState.ResponseMapsForPermissionStates(
                        authorized = it.authorized?.takeIf { map -> map.isNotEmpty() }
                            ?: throw IllegalStateException(),
                        denied = it.denied?.takeIf { map -> map.isNotEmpty() }
                            ?: throw IllegalStateException(),
                        notDetermined = it.notDetermined?.takeIf { map -> map.isNotEmpty() }
                            ?: throw IllegalStateException()
                    )
                )
            } ?: throw IllegalStateException()
        }

    /**
     * The question text may be absent and becomes empty, but every answer needs both text and
     * response or the whole message is dropped.
     */
    private fun mapEmailEntry(data: QuestionAnswer): Message.QuestionAnswer =
        Message.QuestionAnswer(
            text = data.text.orEmpty(),
            answers = data.answers.makeSafe().map {
                Message.QuestionAnswer.Answer(
                    text = it.text ?: throw IllegalStateException(),
                    response = it.response ?: throw IllegalStateException(),
                )
            }
        )

    /**
     * Reuses the subscribe option set: the yes answer needs a map for each permission state, while
     * the no answer needs only the plain option.
     */
    private fun mapLocationQuestionAnswer(data: LocationQuestionAnswer) =
        data.responses.let {
            Message.LocationQuestionAnswer(
                text = data.text.orEmpty(),
                responses = WxResponseOptionsSet(
                    didSubscribe = mapWxResponseOption(it?.yesLocation),
                    noSubscribe = mapResponseOption(it?.noLocation),
                )
            )
        }

    /**
     * Neither response is required; missing ones become empty strings, so absent fields never make
     * this mapping throw.
     */
    private fun mapEmailEntry(data: EmailEntry) =
        Message.EmailEntry(
            data.grantedResponse.orEmpty(),
            data.deniedResponse.orEmpty()
        )

    /**
     * Handles absent fields like EmailEntry does: a missing granted or denied response becomes an
     * empty string.
     */
    private fun mapOSLocationPermission(data: OSLocationPermission) =
        Message.OSLocationPermission(
            data.grantedResponse.orEmpty(),
            data.deniedResponse.orEmpty()
        )
}
