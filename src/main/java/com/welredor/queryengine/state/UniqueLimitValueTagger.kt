/*
 * Writes a unique limit's limit as a JSON number, or JSON null when the limit is null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object UniqueLimitValueTagger : (CRDTGroup.UniqueLimit<*>) -> JsonElement {
    override fun invoke(group: CRDTGroup.UniqueLimit<*>): JsonElement = JsonPrimitive((group.limit as Num?)?.number)
}
