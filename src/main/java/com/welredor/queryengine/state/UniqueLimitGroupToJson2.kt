/*
 * Writes a unique-limit group as a JSON object, with keys cast to Num and stringified and states
 * serialized by Serialize.toSimple.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object UniqueLimitGroupToJson2 : (CRDTGroup.UniqueLimit<*>) -> JsonObject {
    override fun invoke(limitGroup: CRDTGroup.UniqueLimit<*>): JsonObject =
        JsonObject(
            limitGroup.group.map { (k, v) -> Serialize.stringify(k as Num) to Serialize.toSimple(v) }.toMap()
        )
}
