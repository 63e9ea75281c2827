/*
 * Turns a windowed group's key, cast to a nullable String, into a JSON primitive, with null
 * written as an empty string.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

@Suppress("UNCHECKED_CAST")
internal object WindowedKeyToJson : (CRDTGroup.Windowed<*>) -> JsonPrimitive {
    override fun invoke(group: CRDTGroup.Windowed<*>): JsonPrimitive = JsonPrimitive(group.key as String? ?: "")
}
