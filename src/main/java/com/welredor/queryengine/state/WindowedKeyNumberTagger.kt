/*
 * Writes a windowed group's key as a JSON number, or JSON null when the key is null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object WindowedKeyNumberTagger : (CRDTGroup.Windowed<*>) -> JsonElement {
    override fun invoke(group: CRDTGroup.Windowed<*>): JsonElement = JsonPrimitive((group.key as Num?)?.number)
}
