/*
 * Builds a JSON string tag from a count limit's n. It is "x" when n is 1 and otherwise "x"
 * followed by n, so n = 3 gives "x3".
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object CountLimitTagger : (CRDTGroup.CountLimit<*>) -> JsonElement {
    override fun invoke(p1: CRDTGroup.CountLimit<*>): JsonElement = JsonPrimitive(
        if (p1.n == 1) {
            "x"
        } else {
            "x${p1.n}"
        }
    )
}
