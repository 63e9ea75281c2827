/*
 * Holds optional event and text inputs, each null unless passed in.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class QueryInput(
    val event: EventInput? = null,
    val text: TextInput? = null
): Serializable
