/*
 * Writes a count-limit group as a JSON object, with keys cast to Num and stringified and states
 * serialized by Serialize.toSimple.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object CountLimitGroupToJson2 : (CRDTGroup.CountLimit<*>) -> JsonObject {
    override fun invoke(limitGroup: CRDTGroup.CountLimit<*>): JsonObject =
        JsonObject(
            limitGroup.group.map { (k, v) -> Serialize.stringify(k as Num) to Serialize.toSimple(v) }.toMap()
        )
}
