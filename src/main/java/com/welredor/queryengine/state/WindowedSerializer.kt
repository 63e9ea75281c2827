/*
 * Serializes a windowed group's inner group as a JSON object keyed by each numeric key's string
 * form. The values are simplified states, and the later entry wins on equal key strings.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object WindowedSerializer : (CRDTGroup.Windowed<*>) -> JsonElement {
    override fun invoke(group: CRDTGroup.Windowed<*>): JsonElement {
        return JsonObject(
            group.group.map { (k, v) -> Serialize.stringify(k as Num) to Serialize.toSimple(v) }.toMap()
        )
    }
}
