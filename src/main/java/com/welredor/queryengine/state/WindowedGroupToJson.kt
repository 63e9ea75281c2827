/*
 * Converts a Windowed group into a JSON object, keeping each key and simplifying each state with
 * Serialize.toSimple.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

object WindowedGroupToJson : (CRDTGroup.Windowed<*>) -> JsonObject {
    override fun invoke(o: CRDTGroup.Windowed<*>): JsonObject =
        JsonObject((o.group as Map<String, CRDTState>).mapValues { Serialize.toSimple(it.value) })
}
