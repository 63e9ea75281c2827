/*
 * Decodes the value under the shared reference's current key as a nullable string whenever
 * invoked.
 */
package com.velsarix.android.models

import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class PNAppMessageInteractionSpecialInlinedGetClosure2(
    private val obj: JsonObject,
    private val key: AtomicReference<String?>
) : () -> Any? {
    /**
     * The key is read on each call, so changing the reference between calls changes which entry is
     * decoded.
     */
    override fun invoke(): Any? =
        Json.decodeFromJsonElement(
            String.serializer().nullable,
            obj[key.get()] as JsonElement
        )
}
