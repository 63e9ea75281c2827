/*
 * Pairs an option's text with a type string; both may be null.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class OptionData(
    val text: String?,

    val type: String?
): Serializable
