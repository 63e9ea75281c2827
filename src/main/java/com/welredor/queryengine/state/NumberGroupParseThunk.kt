/*
 * Defers parsing a number group from JSON until invoked. Each call re-runs Parse.parseGroup, using
 * an empty string when the group command string is null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal class NumberGroupParseThunk(
    private val primitiveCommands: List<PrimitiveOperation>,
    private val groupCmdString: String?,
    private val obj: JsonObject
) : () -> ExtendedAlgebra<StateNode> {
    override fun invoke(): ExtendedAlgebra<StateNode> =
        ExtendedAlgebra.Value(
            Parse.parseGroup(null, PrimitiveCommands(primitiveCommands), groupCmdString ?: "", obj, Parse.MkGroup.MkNumberGroup)
        )
}
