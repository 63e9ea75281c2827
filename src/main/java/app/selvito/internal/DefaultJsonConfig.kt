/*
 * Json builder action that sets ignoreUnknownKeys, so undeclared JSON fields are skipped.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

internal object DefaultJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
