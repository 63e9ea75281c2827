/*
 * Builds a request body from a JSON element's text, encoded as UTF-8 bytes.
 */
package com.velsarix.android.http

import kotlinx.serialization.json.JsonElement

internal object RequestBodyFactory {
    internal fun fromJsonElement(content: JsonElement): RequestBody = RequestBody(content.toString().toByteArray())
}
