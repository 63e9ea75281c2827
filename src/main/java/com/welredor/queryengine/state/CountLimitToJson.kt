/*
 * Turns a count-limit group's limit, cast to a nullable String, into a JSON primitive, with null
 * written as an empty string.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

@Suppress("UNCHECKED_CAST")
internal object CountLimitToJson : (CRDTGroup.CountLimit<*>) -> JsonPrimitive {
    override fun invoke(group: CRDTGroup.CountLimit<*>): JsonPrimitive = JsonPrimitive(group.limit as String? ?: "")
}
