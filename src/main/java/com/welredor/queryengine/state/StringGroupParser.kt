/*
 * Adapts Parse.parseGroup into a function of a String. The operations, group command text and JSON
 * object are fixed at construction. Each call builds a fresh PrimitiveCommands, selects
 * MkStringGroup and wraps the result in Value.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Value
import kotlinx.serialization.json.JsonObject

internal class StringGroupParser(
    private val primitiveCommands: List<PrimitiveOperation>,
    private val groupCmdString: String,
    private val obj: JsonObject,
) : (String) -> Value<*> {

    override fun invoke(s: String): Value<*> =
        Value(
            Parse.parseGroup(s, PrimitiveCommands(primitiveCommands), groupCmdString, obj, Parse.MkGroup.MkStringGroup),
        )
}
