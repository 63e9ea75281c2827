/*
 * Converts DialogFlow Message objects into the ChatMessage models that the onboarding chat
 * displays. mapReceivedMessages sends each message to a private mapper chosen by its subtype,
 * keeps input order, and drops subtypes it does not handle. Alert pickers combine the server's
 * option texts with the user's push subscriptions, fetched again through the supplied function on
 * each mapping. Replies that vary by Android version are resolved at mapping time against the
 * device's SDK level and bundled per location-permission state in ResponseForPermissionStates.
 */
package com.torneren.android.feature_df_onboarding.presentation

import android.os.Build
import com.elnefen.dialogflow.domain.model.Message
import com.elnefen.dialogflow.domain.model.ResponseOption
import com.elnefen.dialogflow.domain.model.ResponseOptionWithLocPermissionState
import com.torneren.android.app.push.PushSubscriptionItem

class ChatMessageMapper(
    private val getPushSubscriptionItems: () -> List<PushSubscriptionItem>
) {
    fun mapReceivedMessages(receivedMessages: List<Message>) : List<ChatMessage>
    {
        val chatMessages : MutableList<ChatMessage> = mutableListOf()

        for(m in receivedMessages)
        {
            val chatMsg: ChatMessage? = when(m) {
                is Message.Text-> mapTextMessage(m)
                is Message.AlertsObject-> mapAlertsObject(m)
                is Message.WxAlertsObject-> mapWxAlertsObject(m)
                is Message.QuestionAnswer-> mapQuestionAnswer(m)
                is Message.LocationQuestionAnswer-> mapLocationQuestionAnswer(m)
                is Message.EmailEntry-> mapEmailEntry(m)
                is Message.OSLocationPermission-> mapOSLocationPermission(m)
                is Message.EndConversation-> mapEndConversationMessage(m)
                else -> null
            }

            chatMsg?.let {chatMessages.add(it)}
        }

        return chatMessages
    }

    private fun mapTextMessage(msg: Message.Text): ChatMessage.Text
    {
        // Several text parts become one bubble joined by newlines; an empty list gives an empty
        // string.
        return ChatMessage.Text(isReceived = true, text = msg.text.joinToString("\n"))
    }

    private fun mapEndConversationMessage(msg: Message.EndConversation): ChatMessage.EndConversation
    {
        return ChatMessage.EndConversation(isReceived = true, text = msg.text)
    }

    private fun mapAlertsObject(item: Message.AlertsObject) : ChatMessage.AlertsObject
    {
        // Only items whose type is exactly "standard" become checkboxes, each starting checked
        // when the user is already subscribed.
        val standardSubscribeForAlerts = getPushSubscriptionItems().filter {
            return@filter it.alertsStandardItem.type == "standard"
        }

        val checkboxOptions = standardSubscribeForAlerts.map {
            return@map ChatMessage.AlertsObject.AlertCheckboxState(it.alertsStandardItem,
                shouldStartChecked = it.subscribed,
                text = it.alertsStandardItem.name ?: ""
            )
        }

        // The opt-out box starts checked only if no alert checkbox reports isChecked; with no
        // standard subscriptions at all, any() is false, so it starts checked.
        val noAlertOption = ChatMessage.AlertsObject.NoAlertsCheckboxState(item.responses.noSubscribe.text,
            isChecked = !checkboxOptions.any { return@any it.isChecked })

        // The didSubscribe reply set comes from whichever getResponseSetForApiLevel overload
        // matches its type, while the opt-out reply is a single string resolved for this SDK
        // level.
        return ChatMessage.AlertsObject(
            doneButtonText = item.responses.didSubscribe.text,
            didSubscribeResponseSet = getResponseSetForApiLevel(item.responses.didSubscribe),
            didNotSubscribeResponse = item.responses.noSubscribe.dfResponseForEachApiLevel.getResponseStringForApiLevel(),
            checkboxStates = checkboxOptions + noAlertOption,
            type = ChatMessage.AlertsObject.AlertsObjectType.Standard
        )
    }

    private fun mapWxAlertsObject(item: Message.WxAlertsObject) : ChatMessage.AlertsObject
    {
        val weatherSubscribeForAlerts = getPushSubscriptionItems().filter {
            // Weather pickers draw only on lightning, precipitation and weather subscriptions.
            return@filter listOf( "lightning", "precipitation", "weather").contains(it.alertsStandardItem.type)
        }

        // Each server option is paired with the first subscription of the same type, and options
        // with no match are removed, so server order is kept. For example, options [lightning,
        // hail] with only a lightning subscription yield one checkbox.
        val weatherAlertsForDisplay = item.options.map{ it -> Pair(it, weatherSubscribeForAlerts.firstOrNull{ wx -> return@firstOrNull wx.alertsStandardItem.type == it.type }) }
            .filter { return@filter it.second != null }

        val checkboxOptions = weatherAlertsForDisplay.map {
            // Unlike standard alerts, every weather box starts checked whatever the current
            // subscription, and its label is the server option's text; the !! cannot fail because
            // the filter above removed null matches.
            return@map ChatMessage.AlertsObject.AlertCheckboxState(it.second!!.alertsStandardItem,
                shouldStartChecked = true,
                text = it.first.text
            )
        }

        // With no matching options the list is empty and the opt-out box starts checked.
        val noAlertOption = ChatMessage.AlertsObject.NoAlertsCheckboxState(item.responses.noSubscribe.text,
            isChecked = !checkboxOptions.any { return@any (it.isChecked) })

        return ChatMessage.AlertsObject(
            doneButtonText = item.responses.didSubscribe.text,
            didSubscribeResponseSet = getResponseSetForApiLevel(item.responses.didSubscribe),
            didNotSubscribeResponse = item.responses.noSubscribe.dfResponseForEachApiLevel.getResponseStringForApiLevel(),
            checkboxStates = checkboxOptions + noAlertOption,
            type = ChatMessage.AlertsObject.AlertsObjectType.Weather
        )
    }

    /**
     * Used where a reply does not depend on location permission: one SDK-resolved string is copied
     * into all three states.
     */
    private fun getResponseSetForApiLevel(responseOption: ResponseOption) : ResponseForPermissionStates{
        val apiOption = responseOption.dfResponseForEachApiLevel.getResponseStringForApiLevel()
        return ResponseForPermissionStates(apiOption, apiOption, apiOption)
    }

    /**
     * Resolves each permission state's version map separately, so the three replies may come from
     * different SDK thresholds.
     */
    private fun getResponseSetForApiLevel(responseOption: ResponseOptionWithLocPermissionState): ResponseForPermissionStates {
        return ResponseForPermissionStates(
            authorized = responseOption.dfResponseMapsForPermissionStates.authorized.getResponseStringForApiLevel(),
            denied = responseOption.dfResponseMapsForPermissionStates.denied.getResponseStringForApiLevel(),
            notDetermined = responseOption.dfResponseMapsForPermissionStates.notDetermined.getResponseStringForApiLevel())
    }

    /**
     * Picks the value whose numeric key is the highest not above Build.VERSION.SDK_INT, otherwise
     * the "default" entry, otherwise an empty string. For example, {default: a, 26: b, 30: c}
     * gives b on SDK 29 and a on SDK 25.
     */
    private fun Map<String, String>.getResponseStringForApiLevel() : String{
        // Non-numeric keys, including "default", become null here; when several keys collapse to
        // the same key, mapKeys keeps the later entry, which matters only for duplicates such as
        // "26" and "026".
        val filteredResponseMapForApiLevel = this.mapKeys { it ->
            return@mapKeys it.key.toIntOrNull()
        }.mapKeys {it2 ->
            // Filter out keys for APIs higher than current API, also filter out null (default) key ( a bit of a hack )
            return@mapKeys it2.key?.let { k->
                return@let when{
                    k <= Build.VERSION.SDK_INT -> k
                    // All versions above Build.VERSION.SDK_INT are filtered
                    else-> null //-> it.key is null value that wont pass the following filter
                }
            }
        }.filter{
            return@filter it.key != null
        }.maxByOrNull {
            // get the highest API level <= current Build.VERSION.SDK_INT
            it.key!!
        }

        // If there is an option for the current API ( or one below ), get that, else use "default"
        return filteredResponseMapForApiLevel?.value ?: this["default"] ?: ""
    }

    /**
     * Plain questions carry one fixed response per answer, so it is copied into all three
     * permission states.
     */
    private fun mapQuestionAnswer(item: Message.QuestionAnswer) : ChatMessage.QuestionAnswer
    {
        val text : String = item.text
        val answers = item.answers.map {
            return@map ChatMessage.QuestionAnswer.Answer(
                text = it.text,
                responseSet =
                        ResponseForPermissionStates(
                            authorized= it.response,
                            denied = it.response,
                            notDetermined = it.response)
            )
        }

        return ChatMessage.QuestionAnswer(
            text = text,
            answers = answers
        )
    }

    /**
     * A location question always yields exactly two answers, subscribe first and decline second,
     * each with a reply set from the matching getResponseSetForApiLevel overload.
     */
    private fun mapLocationQuestionAnswer(item: Message.LocationQuestionAnswer): ChatMessage.QuestionAnswer
    {
        return ChatMessage.QuestionAnswer(
            text = item.text,
            answers = listOf(
                ChatMessage.QuestionAnswer.Answer(
                    text = item.responses.didSubscribe.text,
                    responseSet = getResponseSetForApiLevel(item.responses.didSubscribe)
                ),
                ChatMessage.QuestionAnswer.Answer(
                    text = item.responses.noSubscribe.text,
                    responseSet = getResponseSetForApiLevel(item.responses.noSubscribe)
                )
            )
        )
    }

    /**
     * Email entry and OS permission messages pass their granted and denied responses through
     * unchanged.
     */
    private fun mapEmailEntry(item: Message.EmailEntry) : ChatMessage.EmailEntry
    {
        return ChatMessage.EmailEntry(
            grantedResponse = item.grantedResponse,
            deniedResponse = item.deniedResponse
        )
    }

    private fun mapOSLocationPermission(item: Message.OSLocationPermission): ChatMessage.OSLocationPermission {
        return ChatMessage.OSLocationPermission(
            grantedResponse = item.grantedResponse,
            deniedResponse = item.deniedResponse
        )
    }
}
