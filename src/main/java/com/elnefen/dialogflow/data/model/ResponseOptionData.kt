/*
 * Holds an optional text and a nullable string-keyed string map, and is Serializable.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class ResponseOptionData(
    val text: String?,
    val android: Map<String, String>?
) : Serializable
