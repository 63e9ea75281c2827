/*
 * Captures the generic type HashMap<String, Any> so that Gson can deserialize a JSON object into
 * it.
 */
package com.quadator.connatixplayersdk.internal

import com.google.gson.reflect.TypeToken

internal class PlayerEventTypeToken: TypeToken<HashMap<String, Any>>()
