/*
 * Builder action for a Json that accepts relaxed syntax, such as unquoted strings, and skips
 * undeclared keys.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

/** lenient = true; ignoreUnknownKeys = true. */
internal object LenientIgnoreJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
