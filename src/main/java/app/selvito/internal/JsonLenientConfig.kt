/*
 * A Json builder action that makes kotlinx parsing lenient about non-strict JSON syntax.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

object JsonLenientConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
    }
}
