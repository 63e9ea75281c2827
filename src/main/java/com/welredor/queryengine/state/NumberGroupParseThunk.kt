package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

/**
 * Parsing is deferred until invoked, and every invocation parses the JSON object again.
 */
internal class NumberGroupParseThunk(
    private val primitiveCommands: List<PrimitiveOperation>,
    private val groupCmdString: String?,
    private val obj: JsonObject
) : () -> ExtendedAlgebra {
    override fun invoke(): ExtendedAlgebra =
        ExtendedAlgebra.Value(
            Parse.parseGroup(null, primitiveCommands, groupCmdString, obj, Parse.MkGroup.MkNumberGroup)
        )
}
