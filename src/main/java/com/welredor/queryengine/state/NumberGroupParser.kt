/*
 * Adapts Parse.parseGroup into a function of a Num. The operations, group command text and JSON
 * object are fixed at construction. Each call builds a fresh PrimitiveCommands, selects
 * MkNumberGroup and wraps the result in Value.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Value
import kotlinx.serialization.json.JsonObject

internal class NumberGroupParser(
    private val primitiveCommands: List<PrimitiveOperation>,
    private val groupCmdString: String,
    private val obj: JsonObject,
) : (Num) -> Value<*> {
    override fun invoke(num: Num): Value<*> =
        Value(
            Parse.parseGroup(num, PrimitiveCommands(primitiveCommands), groupCmdString, obj, Parse.MkGroup.MkNumberGroup),
        )
}
