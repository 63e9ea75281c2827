/*
 * Serializable named event with string parameters and a language code, all non-null.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class EventInput(
    val name: String,
    val parameters: Map<String, String>,
    val languageCode: String
) : Serializable
