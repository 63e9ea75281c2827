/*
 * A Gson deserializer that picks a MessageData subtype by probing the JSON shape in a fixed order.
 * It checks for a "text" object first, then a "payload" whose type is "html", then the other
 * payload types by their "type" string. Each probe parses with a plain Gson instance that has no
 * adapters registered, so this deserializer is not re-entered. Each probe also catches exceptions,
 * prints them and returns null, letting the next probe run. Input that matches nothing yields
 * null.
 */
package com.elnefen.dialogflow.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elnefen.dialogflow.data.model.MessageData
import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<MessageData> {

    private val simpleGson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MessageData? {
        if (json == null) return null
        // try to parse text object
        json.tryParseTextType()?.run {
            return this
        }

        // try to parse html object
        json.tryParseHtmlType()?.run {
            return this
        }

        // otherwise, try for different types of payload objects
        json.tryParsePayloadObjectTypes()?.run {
            return this
        }

        return null
    }

    private fun JsonElement.tryParseTextType(): MessageData.Text? {
        try {
            // A message with a "text" object becomes Text even if it also has a payload, because
            // this probe runs first. A non-object value throws inside the try and falls through to
            // null.
            asJsonObject["text"]?.asJsonObject?.let {
                return simpleGson.fromJson(it, MessageData.Text::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun JsonElement.tryParseHtmlType(): MessageData.HtmlText? {
        try {
            asJsonObject["payload"]?.asJsonObject?.let { payload ->
                if (payload["type"].asString == "html") {
                    return simpleGson.fromJson(payload, MessageData.HtmlText::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun JsonElement.tryParsePayloadObjectTypes(): MessageData? {
        try {
            asJsonObject["payload"]?.asJsonObject?.let { payload ->
                payload["type"].asString?.let { payloadType ->
                    return when (payloadType) {
                        "wxalertsobject" -> simpleGson.fromJson(payload, MessageData.WxAlertsObject::class.java)
                        "locationquestionAnswer" -> simpleGson.fromJson(payload, MessageData.LocationQuestionAnswer::class.java)
                        "questionAnswer" -> simpleGson.fromJson(payload, MessageData.QuestionAnswer::class.java)
                        "location" -> simpleGson.fromJson(payload, MessageData.OSLocationPermission::class.java)
                        "alertsobject" -> simpleGson.fromJson(payload, MessageData.AlertsObject::class.java)
                        "emailEntry" -> simpleGson.fromJson(payload, MessageData.EmailEntry::class.java)
                        "endConversation" -> simpleGson.fromJson(payload, MessageData.EndConversation::class.java)
                        else -> null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
