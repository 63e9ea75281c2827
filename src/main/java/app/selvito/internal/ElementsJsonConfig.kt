/*
 * Configures Json decoding to skip keys the decoded type does not declare.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

internal object ElementsJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
