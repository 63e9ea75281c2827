/*
 * Same builder action form as LenientJsonConfig, turning on relaxed JSON syntax.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

/** lenient = true. */
internal object LenientJsonConfigAlt : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) { builder.isLenient = true }
}
