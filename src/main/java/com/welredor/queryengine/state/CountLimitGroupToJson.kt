/*
 * Converts a CountLimit group into a JSON object, keeping each key and replacing its state with
 * the output of Serialize.toSimple.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

object CountLimitGroupToJson : (CRDTGroup.CountLimit<*>) -> JsonObject {
    override fun invoke(o: CRDTGroup.CountLimit<*>): JsonObject =
        JsonObject((o.group as Map<String, CRDTState>).mapValues { Serialize.toSimple(it.value) })
}
