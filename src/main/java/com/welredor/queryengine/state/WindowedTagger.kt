/*
 * Tags every windowed group with the constant JSON string "w", whatever it contains.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object WindowedTagger : (CRDTGroup.Windowed<*>) -> JsonElement {
    override fun invoke(p1: CRDTGroup.Windowed<*>): JsonElement = JsonPrimitive("w")
}
