package com.velsarix.android.models

import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

class PNAppMessageInteractionGetInlinedExtractValueOrNullClosure(
    private val obj: JsonObject,
    private val key: AtomicReference<String?>
) : () -> Any? {
    override fun invoke(): Any? {
        // The key is read from the AtomicReference only when invoked, so its current value at call
        // time is the one used.
        val element = obj[key.get()] as JsonElement
        // Decodes with the module's serializer for Any?, so a missing key fails the cast instead
        // of returning null.
        return Json.decodeFromJsonElement(
            Json.serializersModule.serializer<Any?>(),
            element
        )
    }
}
