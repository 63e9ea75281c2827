/*
 * Text-and-type pair, serializable because WxAlertsObject keeps a list of them.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class Option(val text: String, val type: String):Serializable
