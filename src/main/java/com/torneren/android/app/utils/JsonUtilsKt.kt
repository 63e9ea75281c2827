package com.torneren.android.app.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Converts a JSONObject to a Map<String, String>
 */
@Throws(JSONException::class)
fun JSONObject.toStringMap(): Map<String, String> = keys()?.asSequence()?.associateWith { s -> get(s).toString() } ?: emptyMap()
