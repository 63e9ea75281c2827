package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object UniqueLimitValueTagger : (CRDTGroup.UniqueLimit<*>) -> JsonElement {
    /**
     * The limit is cast to Num; a null limit yields a JSON null primitive.
     */
    override fun invoke(p1: CRDTGroup.UniqueLimit<*>): JsonElement = JsonPrimitive((p1.limit as Num?)?.number)
}
