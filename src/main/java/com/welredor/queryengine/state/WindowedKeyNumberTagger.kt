package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object WindowedKeyNumberTagger : (CRDTGroup.Windowed<*>) -> JsonElement {
    /**
     * The key is cast to Num; a null key yields a JSON null primitive.
     */
    override fun invoke(p1: CRDTGroup.Windowed<*>): JsonElement = JsonPrimitive((p1.key as Num?)?.number)
}
