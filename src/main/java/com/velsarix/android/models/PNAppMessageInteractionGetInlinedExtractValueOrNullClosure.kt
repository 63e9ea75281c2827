package com.velsarix.android.models

import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class PNAppMessageInteractionGetInlinedExtractValueOrNullClosure(
    private val obj: JsonObject,
    private val key: AtomicReference<String?>
) : () -> Any? {
    override fun invoke(): Any? {
        // The key is read from the AtomicReference only when invoked, so its current value at call
        // time is the one used.
        val element = obj[key.get()] as JsonElement
        // A missing key fails the cast instead of returning null. A primitive gives its content
        // (null for JSON null); an object or array is returned as it is.
        return if (element is JsonPrimitive) element.contentOrNull else element
    }
}
