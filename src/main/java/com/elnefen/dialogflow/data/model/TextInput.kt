/*
 * Carries a text string with its language code, both declared non-null.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class TextInput (val text: String, val languageCode: String): Serializable
