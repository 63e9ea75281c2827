/*
 * Tags a unique limit as a JSON string. It is "u" when n is 1 and otherwise "u" followed by n, so
 * n = 4 gives "u4".
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object UniqueLimitTagger : (CRDTGroup.UniqueLimit<*>) -> JsonElement {
    override fun invoke(p1: CRDTGroup.UniqueLimit<*>): JsonElement = JsonPrimitive(
        if (p1.n == 1) {
            "u"
        } else {
            "u${p1.n}"
        }
    )
}
